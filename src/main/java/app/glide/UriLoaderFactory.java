/*
 * Supplies Glide with a UriModelLoader for one fixed data class. build asks the multi-factory for
 * the loaders that already handle File and Uri models with that data class and wraps both, so the
 * new loader can pass work on to them. teardown has nothing to release.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public abstract class UriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public UriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        ModelLoader fileLoader = multiFactory.build(File.class, this.dataClass);
        ModelLoader uriLoader = multiFactory.build(Uri.class, this.dataClass);
        return new UriModelLoader(this.context, fileLoader, uriLoader, this.dataClass);
    }

    @Override
    public final void teardown() {
    }
}
