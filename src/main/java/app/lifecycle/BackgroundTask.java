/*
 * Runnable that picks its job from the type code. Type 0 runs on the main thread for
 * NetworkCallbackImpl: it stores the new connectivity state in the callback's holder and notifies
 * the held listener only when that state changed. The default branch treats the payload as a
 * Context. It opens the log database into CrashHistoryStore and installs a fresh DAO. It may post
 * a KindRunnable on the default handler. When flag is set, it also lazily creates the shared
 * TaggedWrapper and starts its StreamWorker once.
 */
package app.lifecycle;

import android.content.Context;
import android.content.ContextWrapper;

import app.logdb.LogDbOpenHelper;
import app.sdk.AppGlobals;
import app.telemetry.ClockSettings;
import app.util.NpthUtils;

import com.bumptech.glide.util.Util;

import data.stream.StreamWorker;
import data.stream.StreamWorkerTask;
import data.stream.TaggedWrapper;
import dao.CrashHistoryDao;
import store.CrashHistoryStore;

public final class BackgroundTask implements Runnable {
    /**
     * Meaning depends on type: the NetworkCallbackImpl for type 0, and a Context for the default
     * branch.
     */
    public final Object payload;
    /**
     * For type 0 this is the new connectivity state; for the default branch it decides whether the
     * stream worker is started.
     */
    public final boolean flag;
    public final int type;

    public BackgroundTask(int type, boolean flag, Object payload) {
        this.type = type;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                NetworkCallbackImpl callback = (NetworkCallbackImpl) this.payload;
                Util.assertMainThread();
                com.bumptech.glide.FieldHolder monitor = callback.connectivityListener;
                boolean newState = this.flag;
                // Comparing first means repeated onAvailable or onLost posts carrying the same
                // state do not notify the listener again.
                if (monitor.a != newState) {
                    monitor.a = newState;
                    ((ConnectivityListener) monitor.b).onConnectivityChanged(newState);
                }
                return;
            }
            case 1: {
                com.bumptech.glide.NullChecks.b(this.payload);
                throw null;
            }
            default: {
                CrashHistoryStore dbManager = CrashHistoryStore.getInstance();
                Context context = (Context) this.payload;
                dbManager.getClass();
                try {
                    // If opening the database throws, the failure is swallowed and database keeps
                    // its earlier value; the DAO below is still installed.
                    LogDbOpenHelper helper = new LogDbOpenHelper(new ContextWrapper(context), "npth_log.db", null, 1);
                    dbManager.database = helper.getWritableDatabase();
                } catch (Throwable e) {
                    Context appContext = AppGlobals.context;
                }
                dbManager.dao = new CrashHistoryDao();
                Context context3 = (Context) this.payload;
                // Posts unless the process check succeeds and names another process.
                checkProcess:
                {
                    try {
                        Object settings = AppGlobals.config.context;
                        if (!ClockSettings.INSTANCE.getProcessName().equals(context3.getPackageName())) {
                            break checkProcess;
                        }
                    } catch (Exception e) {
                    }
                    // A zero delay still defers the KindRunnable to a later turn of the default
                    // handler's looper instead of running it inline.
                    NpthUtils.INSTANCE.getDefaultHandler().postDelayed(new com.bumptech.glide.KindRunnable(context3, 3), 0L);
                }
                // Without flag the task ends after database setup and the optional post.
                if (!this.flag) {
                    return;
                }
                Context context2 = (Context) this.payload;
                // Locks on TaggedWrapper.class and checks again, so tasks running at once do not
                // each create their own instance.
                if (TaggedWrapper.instance == null) {
                    synchronized (TaggedWrapper.class) {
                        if (TaggedWrapper.instance == null) {
                            TaggedWrapper.instance = new TaggedWrapper(context2);
                        }
                    }
                }

                StreamWorker worker = (StreamWorker) TaggedWrapper.instance.payload;
                // The started flag keeps a worker from getting a second StreamWorkerTask when this
                // branch runs again.
                if (!worker.started) {
                    new StreamWorkerTask(worker);
                    worker.started = true;
                }
                return;
            }
        }
    }
}
