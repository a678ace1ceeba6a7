package data.stream;

import android.content.Context;

/**
 * State of the debug stream worker that Logger.init starts when its debug flag is set.
 */
public final class StreamWorker {
    public final Context context;
    /**
     * Java leaves this false until the worker is marked as started.
     */
    public boolean started;

    public StreamWorker(Context context) {
        this.context = context;
    }
}
