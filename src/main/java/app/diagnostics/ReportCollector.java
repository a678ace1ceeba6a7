/*
 * Fills a crash report's JSON payload with the device and app context around a crash. fillReport
 * writes keys in order into the wrapper: activity history and running tasks from the shared
 * ActivityTrace, start time, a background flag, pid and battery, plugin and patch lists from the
 * DeviceIdProvider, storage figures, a tail of logcat, session and filter data, a fresh UUID, and
 * custom data registered for this collector's crash type. Most sections catch their own failures,
 * so a failing part is left empty or absent while later keys are still written.
 */
package app.diagnostics;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.bumptech.glide.NullChecks;
import com.bytedance.sdk.component.utils.pl;
import com.bytedance.sdk.openadsdk.api.plugin.hf_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.AppGlobals;
import app.sdk.CrashType;
import app.sdk.DeviceIdProvider;
import app.state.FloatWindowModelProvider;
import app.util.LogcatDumper;
import app.util.LogcatTimerThread;
import data.stream.TaggedWrapper;

public abstract class ReportCollector {
    public final ActivityTrace activityTrace;
    /**
     * Must be non-null, because fillReport reads its battery field with no check.
     */
    public final FloatWindowModelProvider batteryState;
    public final Context context;
    /**
     * Read from AppGlobals.config once, at construction, so AppGlobals must be configured before
     * any collector is built, and later changes there are not seen.
     */
    public final DeviceIdProvider sdkInfo;
    public final CrashType type;

    /**
     * The type passed here selects which registered custom data is copied at the end of
     * fillReport.
     */
    public ReportCollector(CrashType type, Context context, ActivityTrace activityTrace, FloatWindowModelProvider batteryProvider) {
        this.type = type;
        this.context = context;
        this.activityTrace = activityTrace;
        this.batteryState = batteryProvider;
        this.sdkInfo = (DeviceIdProvider) AppGlobals.config.deviceIdProvider;
    }

    /**
     * Returns the same wrapper it was given, after adding keys to it. With a null activityTrace,
     * activity_trace and running_tasks are skipped and the background flag depends only on the
     * top-task test.
     */
    public TaggedWrapper fillReport(TaggedWrapper wrapper) {
        ActivityTrace activityTrace = this.activityTrace;
        if (activityTrace != null) {
            // A JSONException from any put keeps the keys added before it, and the partial object
            // is still stored.
            JSONObject traceJson = new JSONObject();
            try {
                traceJson.put("last_create_activity", ActivityTrace.timeEntry(activityTrace.createActivity, activityTrace.createTime));
                traceJson.put("last_start_activity", ActivityTrace.timeEntry(activityTrace.startActivity, activityTrace.startTime));
                traceJson.put("last_resume_activity", ActivityTrace.timeEntry(activityTrace.resumeActivity, activityTrace.resumeTime));
                traceJson.put("last_pause_activity", ActivityTrace.timeEntry(activityTrace.pauseActivity, activityTrace.pauseTime));
                traceJson.put("last_stop_activity", ActivityTrace.timeEntry(activityTrace.stopActivity, activityTrace.stopTime));
                traceJson.put("alive_activities",activityTrace.getAliveActivities());
                traceJson.put("finish_activities", activityTrace.getFinishActivities());
            } catch (JSONException jSONException) {
            }
            wrapper.putJson("activity_trace", traceJson);
            JSONArray tasksJson = new JSONArray();
            try {
                Object systemService = activityTrace.context.getSystemService("activity");
                if ((systemService instanceof ActivityManager)) {
                    List runningTasks = ((ActivityManager) systemService).getRunningTasks(5);
                    if (runningTasks != null) {
                        Iterator it = runningTasks.iterator();
                        while (it.hasNext()) {
                            ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo) it.next();
                            // Tasks with no base activity are skipped. A null topActivity throws a
                            // NullPointerException that the outer catch takes, which ends the loop
                            // but keeps the tasks already added.
                            if (!(taskInfo == null || taskInfo.baseActivity == null)) {
                                try {
                                    JSONObject taskJson = new JSONObject();
                                    taskJson.put("id", taskInfo.id);
                                    taskJson.put("package_name", taskInfo.baseActivity.getPackageName());
                                    taskJson.put("description", taskInfo.description);
                                    taskJson.put("number_of_activities", taskInfo.numActivities);
                                    taskJson.put("number_of_running_activities", taskInfo.numRunning);
                                    taskJson.put("topActivity", taskInfo.topActivity.toString());
                                    taskJson.put("baseActivity", taskInfo.baseActivity.toString());
                                    tasksJson.put(taskJson);
                                } catch (JSONException e) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception e2) {
            }
            // Stored even when empty, for example when the activity service is missing or listing
            // tasks throws.
            wrapper.putJson("running_tasks", (Object) tasksJson);
        }
        // Date treats this value as epoch milliseconds; it is written raw and also as local time
        // in the underscore-separated pattern, year first and seconds last.
        long j = AppGlobals.startTime;
        try {
            wrapper.putJson("start_time", j);
            wrapper.putJson("app_start_time_readable", new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(j)));
        } catch (Exception e3) {
            pl.xj(e3);
        }
        Context context = this.context;
        // a foreground trace means not in background; otherwise check whether our package owns the top task
        boolean z = false;
        if (activityTrace == null || !activityTrace.isInForeground) {
            boolean ownsTopTask = false;
            // With a null context, or any failure reading tasks, ownsTopTask stays false and the report
            // says background.
            if (context != null) {
                String packageName = context.getPackageName();
                try {
                    Object systemService2 = context.getSystemService("activity");
                    if (systemService2 instanceof ActivityManager) {
                        List runningTasks2 = ((ActivityManager) systemService2).getRunningTasks(1);
                        if (!(runningTasks2 == null || runningTasks2.isEmpty())) {
                            ComponentName componentName = ((ActivityManager.RunningTaskInfo) runningTasks2.get(0)).topActivity;
                            if (componentName != null && packageName.equals(componentName.getPackageName())) {
                                ownsTopTask = true;
                            }
                        }
                    }
                } catch (Throwable th) {
                }
            }
            // Example: when the top task belongs to another package, ownsTopTask stays false and
            // is_background is true; when the trace says foreground, this block is skipped and the
            // flag is false.
            z = !ownsTopTask;
        }
        wrapper.putJson("is_background", z);
        wrapper.putJson("pid", android.os.Process.myPid());
        wrapper.putJson("battery", this.batteryState.battery);
        DeviceIdProvider deviceIdProvider = this.sdkInfo;
        // A null map gives an empty plugin_info array; otherwise each key becomes one object with
        // the map's value as version_code. An exception inside the loop skips the put, so
        // plugin_info is then absent.
        Map map = deviceIdProvider.getPluginInfo();
        JSONArray pluginsJson = new JSONArray();
        try {
            if (map == null) {
                ((JSONObject) wrapper.payload).put("plugin_info", (Object) pluginsJson);
            } else {
                Set<String> keySet = map.keySet();
                for (String str2 : keySet) {
                    JSONObject pluginJson = new JSONObject();
                    pluginJson.put("package_name", str2);
                    pluginJson.put("version_code", map.get(str2));
                    pluginsJson.put(pluginJson);
                }
                ((JSONObject) wrapper.payload).put("plugin_info", (Object) pluginsJson);
            }
        } catch (Exception e4) {
        }
        Context context2 = AppGlobals.context;
        try {
            ((JSONObject) wrapper.payload).put("miniapp_id", 0);
            ((JSONObject) wrapper.payload).put("miniapp_version", null);
        } catch (JSONException e5) {
            pl.xj(e5);
        }

        List path = deviceIdProvider.getPatchInfo();
        JSONArray patchesJson = new JSONArray();
        // Null and empty patch lists both give an empty array; otherwise each patch string becomes
        // one element, in list order.
        if (path == null || path.isEmpty()) {
            wrapper.putJson("patch_info", (Object) patchesJson);
        } else {
            for (String patch : (List<String>) path) {
                patchesJson.put(patch);
            }
            wrapper.putJson("patch_info", (Object) patchesJson);
        }
        // Each figure is measured in its own try and falls back to 0, so one failure does not hide
        // the others. The outer catch only stops the remaining puts, and the partial storage
        // object is still written.
        JSONObject storageJson = new JSONObject();
        try {
            long s;
            try {
                // inner_app_used is the size of the parent folder of the directory returned for
                // this context.
                s = com.bumptech.glide.c.folderSize(hf_2.xj(context).getParentFile());
            } catch (Exception e6) {
                s = 0;
            }
            storageJson.put("inner_app_used", s);

            long sdcardTotal = 0;

            long innerFree;
            long innerTotal;
            long sdcardUsed = 0;
            long sdcardFree = 0;
            try {
                innerFree = new StatFs(Environment.getDataDirectory().getPath()).getFreeBytes();
            } catch (Throwable e8) {
                innerFree = 0;
            }
            storageJson.put("inner_free", innerFree);
            try {
                innerTotal = new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
            } catch (Throwable e9) {
                innerTotal = 0;
            }
            storageJson.put("inner_total", innerTotal);

            // The three sdcard figures are read only while the external storage state is
            // "mounted"; otherwise, or when a read throws, they stay 0.
            try {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    File file = hf_2.xj(context, (String) null);
                    if (file != null) {
                        sdcardUsed = com.bumptech.glide.c.folderSize(file.getParentFile());
                    }
                }
            } catch (Exception e10) {
                sdcardUsed = 0;
            }
            storageJson.put("sdcard_app_used", sdcardUsed);

            try {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    sdcardFree = Environment.getExternalStorageDirectory().getFreeSpace();
                }
            } catch (Exception e11) {
                sdcardFree = 0;
            }
            storageJson.put("sdcard_free", sdcardFree);
            try {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    sdcardTotal = Environment.getExternalStorageDirectory().getTotalSpace();
                }
            } catch (Exception e12) {
            }
            storageJson.put("sdcard_total", sdcardTotal);
        } catch (Exception e13) {
        }
        wrapper.putJson("storage", (Object) storageJson);

        // Only logLevels[1] is used, which captures debug level and above. "-t 512" prints the latest
        // 512 lines and exits.
        String[] logLevels = {"*:V", "*:D", "*:I", "*:W", "*:E", "*:F"};
        // Both dumper threads append to this list at the same time, so it must accept concurrent
        // writes, and stdout and stderr lines may interleave in arrival order.
        CopyOnWriteArrayList logcatLines = new CopyOnWriteArrayList();
        String[] logcatCommand = {"logcat", "-t", String.valueOf(512), logLevels[1]};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(logcatCommand);
            LogcatDumper outDumper = new LogcatDumper(process.getInputStream(), logcatLines);
            outDumper.start();
            LogcatDumper errDumper = new LogcatDumper(process.getErrorStream(), logcatLines);
            errDumper.start();
            // The timer thread gets the process and a 3000 ms limit, which matters below API 26,
            // where waitFor takes no timeout.
            LogcatTimerThread timerThread = new LogcatTimerThread("LogcatDump$TimerThread");
            timerThread.process = process;
            timerThread.timeoutMillis = 3000;
            timerThread.start();
            // From API 26 the wait is bounded to 3000 ms; older releases wait until logcat exits.
            if (Build.VERSION.SDK_INT >= 26) {
                process.waitFor(3000, TimeUnit.MILLISECONDS);
            } else {
                process.waitFor();
            }
            // Both dumpers end at the end of logcat's output, or when the timer ends logcat.
            outDumper.join();
            errDumper.join();
        } catch (Throwable e14) {
            pl.xj(e14);
        } finally {
            // destroy runs in every case, including after an exception or a timed-out wait, so the
            // logcat process is ended before the report goes on.
            if (process != null) {
                process.destroy();
            }
        }
        // After a failure above, the lines already captured are still reported.
        JSONArray logcatJson = new JSONArray();
        // The iterator is a snapshot of the list, taken after both dumper threads have ended,
        // and the copy never fails for concurrent modification.
        Iterator lineIterator = logcatLines.iterator();
        while (lineIterator.hasNext()) {
            logcatJson.put((Object) (String) lineIterator.next());
        }
        wrapper.putJson("logcat", (Object) logcatJson);

        // session_id is written only when the provider returns a non-empty string.
        String u = deviceIdProvider.getSessionId();
        if (!TextUtils.isEmpty(u)) {
            wrapper.putJson("session_id", (Object) u);
        }
        Context context3 = AppGlobals.context;
        wrapper.putJson("business", (Object) "default");

        // filters is written only when the map exists; a put that throws JSONException skips only
        // that key.
        HashMap hashMap2 = AppGlobals.extras.filters;
        if (hashMap2 != null) {
            JSONObject filtersJson = new JSONObject();
            for (String filterKey : (Set<String>) hashMap2.keySet()) {
                try {
                    filtersJson.put(filterKey, hashMap2.get(filterKey));
                } catch (JSONException e16) {
                    pl.xj(e16);
                }
            }
            wrapper.putJson("filters", (Object) filtersJson);
        }

        // A new random UUID is made on each call, so two reports of the same crash get different
        // ids.
        wrapper.putJson("crash_uuid", (Object) UUID.randomUUID().toString());

        // Custom data is looked up by this collector's crash type; when nothing is registered for
        // it, no custom key is written.
        List arrayList = (List) AppGlobals.extras.customData.get(this.type);
        if (arrayList != null) {
            JSONObject customJson = new JSONObject();
            Iterator iterator = arrayList.iterator();
            // each registered entry is a map whose keys and values are copied into custom
            while (iterator.hasNext()) {
                Map entry = (Map) iterator.next();
                NullChecks.b(entry);
                // All entries merge into one object, so a later map overwrites an earlier map's
                // key: [{a:1},{a:2}] gives {"a":2}.
                for (Object key : entry.keySet()) {
                    try {
                        customJson.put((String) key, entry.get(key));
                    } catch (JSONException e17) {
                        pl.xj(e17);
                    }
                }
            }
            wrapper.putJson("custom", (Object) customJson);
        }
        return wrapper;
    }
}
