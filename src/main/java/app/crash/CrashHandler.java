/*
 * A lazily created singleton that installs itself as the process's default uncaught-exception
 * handler when it is first created.
 */
package app.crash;

import crash.CrashReporter;

/**
 * The process's uncaught-exception handler: the crash goes to the reporter, then to the handler
 * that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    public CrashReporter reporter;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
        // Read before this handler installs itself, so the chain continues to the handler that was
        // set before.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any error thrown by the reporter is swallowed, so the crash still reaches the previous
        // handler.
        try {
            if (reporter != null) {
                reporter.reportJavaCrash(0, thread, throwable);
            }
        } catch (Throwable ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
