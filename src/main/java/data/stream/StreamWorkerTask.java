package data.stream;

/**
 * Start of the debug stream worker; the debug service it would talk to is not part of this app.
 */
public final class StreamWorkerTask {
    /**
     * Holds the worker instance it was given, not a copy.
     */
    public final StreamWorker worker;

    public StreamWorkerTask(StreamWorker worker) {
        this.worker = worker;
    }
}
