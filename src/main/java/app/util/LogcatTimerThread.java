package app.util;

/**
 * Ends the logcat process if it is still running after timeoutMillis.
 */
public final class LogcatTimerThread extends Thread {
    /**
     * process and timeoutMillis must be set before start(). run reads them only after the thread
     * is running.
     */
    public Process process;
    public long timeoutMillis;

    public LogcatTimerThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        try {
            Thread.sleep(timeoutMillis);
        } catch (InterruptedException ignored) {
        }
        process.destroy();
    }
}
