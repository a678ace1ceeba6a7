/*
 * Glide loader for media store Uris on Android 10 (API 29) and later. handles rejects other Uris
 * and older releases. buildLoadData keys each load by the Uri itself and gives the file loader,
 * Uri loader, size, options and data class to UriDataFetcher.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import cache.key.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import app.widget.CommonUtils;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final Class dataClass;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;

    public UriModelLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class cls) {
        // Keeping the application context means the loader does not hold the caller's context
        // alive.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = cls;
    }

    @Override // ModelLoader
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && CommonUtils.isMediaStoreUri(uri);
    }

    @Override // ModelLoader
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        return new LoadData(new ObjectKey(uri), new UriDataFetcher(this.context, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }
}
