/*
 * Glide fetcher for a MediaStore Uri. On the first loadData it picks a file-based or Uri-based
 * loader, builds the real fetcher and hands the load to it. cancel and cleanup are passed on to
 * that delegate once it exists, and a cancel that arrives before then is applied as soon as the
 * delegate is built.
 */
package app.glide;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Loads a MediaStore Uri for UriModelLoader: through its file path with legacy external storage,
 * else through the Uri (the original, location included, when ACCESS_MEDIA_LOCATION is granted).
 */
public final class UriDataFetcher implements DataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    /**
     * Volatile because cancel can run on a different thread from loadData.
     */
    private volatile boolean isCancelled;
    private volatile DataFetcher delegate;

    public UriDataFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            // With legacy external storage, the Uri's file path is looked up and given to the file
            // loader. Otherwise the Uri loader gets the Uri, wrapped by setRequireOriginal only
            // when ACCESS_MEDIA_LOCATION is granted.
            ModelLoader.LoadData loadData = Environment.isExternalStorageLegacy()
                    ? fileLoader.buildLoadData(queryForFile(), width, height, options)
                    : uriLoader.buildLoadData(context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED ? MediaStore.setRequireOriginal(uri) : uri, width, height, options);
            // A loader that cannot handle the model returns null; that is reported as a failure
            // instead of being dereferenced.
            if (loadData == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            // The delegate is stored before the flag is checked. A cancel that ran earlier found
            // no delegate, so it is passed on here instead of starting the load.
            delegate = loadData.fetcher;
            if (isCancelled) {
                cancel();
            } else {
                delegate.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            // A missing or empty MediaStore path from queryForFile ends the load as a failure.
            callback.onLoadFailed(e);
        }
    }

    private File queryForFile() throws FileNotFoundException {
        // try-with-resources closes the cursor on every path, including both throws below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor and a cursor with no rows are treated alike: no entry for the Uri.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("No media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            // Catches both a null and an empty DATA value.
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        // Nothing to clean up if loadData failed before a delegate was built.
        if (delegate != null) {
            delegate.cleanup();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
        if (delegate != null) {
            delegate.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        // Reported as local data, since both routes read from the device's media store.
        return DataSource.LOCAL;
    }
}
