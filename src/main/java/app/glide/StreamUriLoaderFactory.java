/*
 * Picks the loader's data type: InputStream when i is 1, ParcelFileDescriptor for any other value.
 */
package app.glide;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamUriLoaderFactory extends UriLoaderFactory {

    public StreamUriLoaderFactory(Context context, int i) {
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
