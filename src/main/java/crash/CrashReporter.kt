/*
 * Serves two roles: as a Glide ModelLoaderFactory it builds the resource, asset, drawable or
 * MediaStore loader that scene selects, and it separately records and uploads Java crash reports.
 * reportJavaCrash turns a throwable into a JSON event with OOM, process, memory and thread-stack
 * fields, appends a crash history entry, dispatches the event through CrashContextAssembler and
 * writes it as a java_ .npth file in CrashLogJava under the crash folder. scanCrashLogs later
 * uploads up to 50 of those files, then deletes each uploaded file or records its path in
 * CrashHistoryStore so later scans only delete it.
 */
package crash

import android.app.ActivityManager
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import app.sdk.AppGlobals
import app.sdk.CrashType
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.module.GlideModule
import com.bytedance.sdk.component.utils.pl
import com.bytedance.sdk.openadsdk.api.plugin.hf_2
import app.widget.CommonUtils
import dao.CrashHistoryDao
import app.telemetry.ClockSettings
import entity.CrashHistoryEntry
import app.diagnostics.CrashContextAssembler
import org.json.JSONArray
import org.json.JSONObject
import app.report.ReportSender
import store.CrashHistoryStore
import threads.ThreadFilter
import data.stream.TaggedWrapper
import java.io.File
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections

class CrashReporter(
    val context: Context,
    val scene: Int
) : ModelLoaderFactory<Any, Any> {

    /**
     * scene 0 to 6 each pick one factory; 7, any larger value and any negative value fall to the
     * video thumbnail loader. The loaders have differing model types, so the result is force-cast
     * to ModelLoader<Any, Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(loaders: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return when (scene) {
            0 -> DirectResourceLoader.inputStreamFactory(context).build(loaders)
            1 -> DirectResourceLoader.assetFileDescriptorFactory(context).build(loaders)
            2 -> DirectResourceLoader.drawableFactory(context).build(loaders)
            3 -> MediaStoreFileLoader.Factory(context).build(loaders)
            4 -> ResourceUriLoader.newAssetFileDescriptorFactory(context).build(loaders)
            5 -> ResourceUriLoader.newStreamFactory(context).build(loaders)
            6 -> MediaStoreImageThumbLoader.Factory(context).build(loaders)
            else -> MediaStoreVideoThumbLoader.Factory(context).build(loaders)
        } as ModelLoader<Any, Any>
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun teardown() {
    }

    /**
     * Records a crash of throwable on thread and saves it to disk. Throws IllegalArgumentException
     * when CrashContextAssembler has no instance, but only after the crash history entry has been
     * appended.
     */
    fun reportJavaCrash(
        time: Long,
        thread: Thread?,
        throwable: Throwable?
    ) {
        var time = time
        val context = context

        // A time of 0 means none was given; crash_time then uses the current time, while timestamp
        // below is always the current time.
        if (time == 0L) time = System.currentTimeMillis()

        val event = TaggedWrapper(14, 0)
        event.putJson("isJava", 1)
        event.putJson("event_type", "java_crash")
        event.putJson("timestamp", System.currentTimeMillis())
        event.putJson("data", app.util.AppUtils.stackTraceText(throwable))

        // Walks the cause chain looking for an OutOfMemoryError. The count check runs before the
        // increment, so at most 22 throwables are checked (the throwable plus 21 causes), which
        // also ends a cause chain that loops back on itself.
        var isOom = false
        if (throwable != null) {
            var cause: Throwable? = throwable
            var loop = 0
            while (cause != null) {
                try {
                    if (cause is OutOfMemoryError) {
                        isOom = true
                        break
                    }
                    if (loop > 20) break

                    loop++
                    cause = cause.cause
                } catch (t: Throwable) {
                    // Any failure while walking the chain stops the search, leaving isOom as found
                    // so far.
                    break
                }
            }
        }
        event.putJson("isOOM", isOom)
        event.putJson("crash_time", time)
        event.putJson("process_name", ClockSettings.getProcessName())

        // A null name also marks the event remote, because both right-hand checks are true; for
        // example "app:push" is remote through the colon alone, while a name equal to the package
        // name is not.
        val processName = ClockSettings.getProcessName()
        // Sub-process, or a process name that matches neither the package nor the application's process
        if (processName != null && processName.contains(":")
            || (processName == null || processName != context.packageName)
            && (processName == null || processName != context.applicationInfo.processName)
        ) {
            event.putJson("remote_process", 1)
        }

        // The memory helpers below write into this same JSONObject, so their fields end up in the
        // dispatched and saved event.
        val json = event.payload as JSONObject

        // Memory info is best effort: a failure here is dropped so the crash is still reported.
        try {
            ClockSettings.addMemoryInfo(json)
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

            if (activityManager != null) {
                ClockSettings.addSysMemoryInfo(json, activityManager)
            }

            // Called even when activityManager is null, unlike addSysMemoryInfo above.
            ClockSettings.addAppMemoryInfo(json, activityManager)
        } catch (t: Throwable) {
            // ignore
        }

        var threadName: String? = null
        if (thread != null) {
            threadName = thread.name
        }

        if (threadName != null) {
            event.putJson("crash_thread_name", threadName)
        }
        // Builds a stack dump of the other threads. thread_all_count counts every thread,
        // including those filtered out below, so it can exceed the length of thread_stacks.
        var thread_stacks: JSONObject? = null
        try {
            val allStackTraces = Thread.getAllStackTraces()
            thread_stacks = JSONObject()
            if (allStackTraces != null) {
                thread_stacks.put("thread_all_count", allStackTraces.size)
                val stacks = JSONArray()
                m@for ((key, value) in allStackTraces) {
                    val threadJson = JSONObject()
                    val name = key.name
                    if (ThreadFilter.ignoredNames.contains(name)) {
                        continue
                    }

                    // Entries of ThreadFilter.ignoredNames act both as exact names and as
                    // prefixes.
                    for (prefix in ThreadFilter.ignoredNames) {
                        if (!TextUtils.isEmpty(name) && name.startsWith(prefix)) {
                            continue@m
                        }
                    }

                    // Drops the crashing thread and any thread whose name starts or ends with its
                    // name; for a crash on "main", "main-worker" is dropped too.
                    if (threadName != null && (threadName == name || name.startsWith(threadName) || name.endsWith(
                            threadName
                        ))
                    ) {
                        continue
                    }

                    threadJson.put("thread_name", key.name + "(" + key.id + ")")
                    // A thread with a null stack is kept without a thread_stack field; one with an
                    // empty stack is dropped.
                    if (value != null) {
                        val thread_stack = JSONArray()
                        for (stackTraceElement in value) {
                            thread_stack.put(stackTraceElement.className + "." + stackTraceElement.methodName + "(" + stackTraceElement.lineNumber + ")")
                        }

                        threadJson.put("thread_stack", thread_stack)
                        if (thread_stack.length() <= 0) {
                            continue
                        }
                    }
                    stacks.put(threadJson)
                }
                thread_stacks.put("thread_stacks", stacks)
            } else {
                thread_stacks = null
            }
        } catch (t: Throwable) {
            // Any failure while collecting stacks puts null under all_thread_stacks rather than a
            // partial dump.
            thread_stacks = null
        }

        event.putJson("all_thread_stacks", thread_stacks)
        // The history entry is named after the thread running this method, not after the crashed
        // thread.
        CommonUtils.appendCrashHistory(
            this.context,
            "java",
            Thread.currentThread().name
        )

        if (CrashContextAssembler.instance == null) throw java.lang.IllegalArgumentException("CrashContextAssembly not init")

        // Dispatch runs before the file is written, so a throw from dispatch leaves no file for
        // scanCrashLogs.
        CrashContextAssembler.instance.dispatch(CrashType.JAVA, event)
        val sender = ReportSender.getInstance()
        // The payload is read again after dispatch; only a non-empty object is written.
        val reportJson = event.payload as JSONObject?
        if (reportJson != null && reportJson.length() > 0) {
            try {
                val javaCrashFilePath = com.bumptech.glide.d.crashFolder(sender.context)
                val str = "java"
                val file = File(
                    javaCrashFilePath,
                    "CrashLogJava"
                )
                // For example "java_123456789.npth": the .npth suffix makes scanCrashLogs pick the
                // file up, and the java_ prefix selects the java branch in annotateEvent.
                val name =
                    str + "_" + System.nanoTime().toString() + ".npth"
                // Write failures are dropped; the crash has already been dispatched.
                CommonUtils.writeCrashReport(file, name, reportJson)
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Expects crash files written by reportJavaCrash; with flag false only the history-file
     * cleanup runs.
     */
    fun scanCrashLogs(flag: Boolean) {
        val applicationContext = context
        val suffix: String
        try {
            val sharedPreferences = hf_2.hf(applicationContext, "npth", 0)
            // -1 marks that no time has been stored yet.
            val historyTime = sharedPreferences.getLong("history_time", -1)

            // On the first run it only stores the current time. Later, once more than 86400000 ms
            // (24 hours) have passed since the stored time, it deletes the crash_history file and
            // restarts the period.
            if (historyTime < 0) {
                sharedPreferences.edit().putLong("history_time", System.currentTimeMillis())
                    .apply()
            } else if (System.currentTimeMillis() - historyTime > 86400000) {
                val historyFile = File(com.bumptech.glide.d.crashFolder(applicationContext), "crash_history")

                if (historyFile.exists()) historyFile.delete()

                sharedPreferences.edit().putLong("history_time", System.currentTimeMillis())
                    .apply()
            }
        } catch (exception: Exception) {
            // A preferences or file failure here is passed to pl.xj and does not stop the scan
            // below.
            pl.xj(exception)
        }

        if (flag) {
            suffix = ".npth"

            val logDir = File(
                com.bumptech.glide.d.crashFolder(context),
                "Crash" + "Log" + "Java"
            )

            // suffix is never empty here, so only .npth files are listed; a missing directory
            // yields null and nothing is scanned.
            val listFiles = if (!logDir.exists()) null else if (TextUtils.isEmpty(suffix)) logDir.listFiles() else
                logDir.listFiles { _: File, name: String ->
                    name.endsWith(suffix)
                }

            if (listFiles != null) {
                // Sorts files in descending natural order, which compares paths as strings, so the
                // first 50 are those with the highest names, not always the newest files.
                listFiles.sortWith(Collections.reverseOrder())
                for (i in listFiles.indices) {
                    if (i >= 50) {
                        break
                    }

                    val logFile = listFiles[i]
                    try {
                        val store = CrashHistoryStore.getInstance()
                        val absolutePath = logFile.absolutePath
                        // A log already recorded as uploaded is only deleted
                        val uploaded = synchronized(store) {
                            val dao = store.dao as CrashHistoryDao?
                            dao != null && dao.contains(store.database as SQLiteDatabase, absolutePath)
                        }
                        if (uploaded) {
                            if (logFile.exists()) logFile.delete()
                            continue
                        }

                        // Files that do not yield a config, or whose c field is null, are left on
                        // disk and read again on the next scan.
                        val config = CommonUtils.readCrashConfig(logFile.absolutePath)
                        if (config != null) {
                            val json = config.c as JSONObject?
                            if (json != null) {
                                // annotateEvent only reads the JSON; the upload below sends it
                                // with upload_scene set to launch_scan.
                                annotateEvent(logFile.name, json)
                                (config.c as JSONObject).put(
                                    "upload_scene",
                                    "launch_scan"
                                )

                                val response = com.bumptech.glide.d.uploadCrashReport(
                                    config.b as String,
                                    json.toString(),
                                    config.a
                                )
                                // On response.a == 0 a deleted file needs nothing more. If the
                                // file remains, its path is recorded so the next scan only deletes
                                // it. On any other response the file stays and is uploaded again
                                // on a later scan.
                                if (response.a == 0 && (!logFile.exists() || !logFile.delete())) {
                                    val historyStore = CrashHistoryStore.getInstance()
                                    val absolutePath1 = logFile.absolutePath
                                    val entry = CrashHistoryEntry()
                                    entry.path = absolutePath1
                                    entry.time = System.currentTimeMillis()

                                    synchronized(historyStore) {
                                        // With no dao the entry is not recorded, so the leftover
                                        // file is uploaded again next time.
                                        val dao = historyStore.dao as CrashHistoryDao? ?: return@synchronized
                                        dao.insert(historyStore.database as SQLiteDatabase, entry)
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        // A failure on one file is swallowed and the loop moves on to the next
                        // file.
                        AppGlobals.context
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns the module. A missing class raises IllegalArgumentException. Reflection failures,
         * which require a no-argument constructor to avoid, raise RuntimeException with the cause.
         * An instance that is not a GlideModule ends in RuntimeException naming the instance.
         */
        @JvmStatic
        fun instantiateModule(
            className: String
        ): GlideModule {
            val moduleClass: Class<*>
            try {
                // 1. 根據類名獲取該類的 Class 對象
                moduleClass = Class.forName(className)
            } catch (z: ClassNotFoundException) {
                // 如果找不到類，拋出異常
                throw IllegalArgumentException("Unable to find GlideModule implementation", z)
            }
            val instance: Any?
            try {
                // 2. 使用反射機制實例化該類
                instance = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // 如果實例化失敗，調用 throwInstantiationError 函數，並拋出異常
                throwInstantiationError(moduleClass, e)
            } catch (e: IllegalAccessException) {
                // 如果訪問異常，調用 throwInstantiationError 函數，並拋出異常
                throwInstantiationError(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                // 如果找不到構造方法，調用 throwInstantiationError 函數，並拋出異常
                throwInstantiationError(moduleClass, e)
            } catch (e: InvocationTargetException) {
                // 如果調用目標異常，調用 throwInstantiationError 函數，並拋出異常
                throwInstantiationError(moduleClass, e)
            }
            // 3. 該對象不是 GlideModule 實現，拋出異常
            if (instance !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
            }
            return instance
        }

        /**
         * Returns Nothing, so each catch in instantiateModule ends in a throw, and instance is
         * always assigned when the GlideModule check runs.
         */
        @JvmStatic
        fun throwInstantiationError(
            moduleClass: Class<*>,
            e: ReflectiveOperationException
        ): Nothing {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $moduleClass",
                e
            )
        }

        @JvmStatic
        fun annotateEvent(
            fileName: String,
            obj: JSONObject?
        ) {
            // Returns early only when obj is null and fileName is empty, or when fileName starts
            // with launch_ or anr_; names of any other kind fall through with no effect.
            if (obj == null && TextUtils.isEmpty(fileName)) return

            if (fileName.startsWith("launch_")) return

            if (fileName.startsWith("anr_")) return

            if (fileName.startsWith("java_")) {
                if (obj!!.optInt("is_dart") == 1) return

                obj.optInt("isJava")
            }
        }

    }
}
