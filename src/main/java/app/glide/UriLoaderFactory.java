package app.glide;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import crash.BottomReferenceConstrainer;
import crash.ChainBottomConstrainer;
import crash.TopReferenceConstrainer;

/**
 * Subclasses choose the data class; the same class is requested from both the File and the Uri
 * loader.
 */
public abstract class UriLoaderFactory implements BottomReferenceConstrainer {
    public final Context context;
    public final Class dataClass;

    public UriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final TopReferenceConstrainer build(ChainBottomConstrainer chainBottomConstrainer) {
        // Both delegates are resolved from the registry once, when the loader is built.
        TopReferenceConstrainer fileLoader = chainBottomConstrainer.build(File.class, this.dataClass);
        TopReferenceConstrainer uriLoader = chainBottomConstrainer.build(Uri.class, this.dataClass);
        return new UriModelLoader(this.context, fileLoader, uriLoader, this.dataClass);
    }
}
