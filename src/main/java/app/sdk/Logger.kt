/*
 * Holds SDK-wide state and helpers: a one-time init that fills AppGlobals, sets up crash reporting
 * and posts a BackgroundTask, plus float-window visibility, JVM system-property parsing with range
 * checks, ROM-name detection through getprop, request cancellation and async event submission.
 * init must run before code that reads AppGlobals.context or AppGlobals.config, and initialized
 * makes any later init call a no-op. getRomName tries a fixed series of vendor checks and returns
 * on the first match, calling getSystemProperty for the vendor-specific keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import app.crash.CrashHandler
import app.crash.CrashReportTask
import app.diagnostics.CrashContextAssembler
import app.executor.TaskExecutor
import app.lifecycle.BackgroundTask
import app.util.NpthUtils
import crash.CrashReporter
import com.lzf.easyfloat.EasyFloat
import kotlinx.coroutines.Deferred
import params.RequestParams
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object Logger {
    /**
     * Set to true only at the end of a successful init, and checked at its start, so the setup
     * runs at most once per process.
     */
    var initialized = false
    var topActivity: Activity? = null // 当前顶部应用
    // log 级别
    var loggingLevel: Int = 0


    /**
     * Logging is disabled; the message is ignored.
     */
    fun logMessage(msg: String) {
    }


    /**
     * 设置浮窗是否可见
     *
     * @param tag     悬浮窗tag
     * @param visible 是否显示
     */
    @JvmStatic
    fun setFloatVisibility(tag: String, visible: Boolean) {
        // The window's config.needShow is read first and passed along with the new visibility;
        // when no window is registered under the tag, isShow stays true and the safe calls skip
        // the update if getFloatWindow gives null.
        val view = EasyFloat.floatWindows[tag]
        var isShow = true
        val config = view?.config
        if (config != null) {
            isShow = config.needShow
        }
        val floatWindow = EasyFloat.getFloatWindow(tag)
        if (visible) {
            floatWindow?.setVisibility(View.VISIBLE, isShow)
        } else {
            floatWindow?.setVisibility(View.GONE, isShow)
        }
    }

    /**
     * Reads a JVM system property, not an Android getprop value. If the property is absent or
     * reading it throws SecurityException, lower is returned with no range check; otherwise the
     * value must parse as a Long and lie in hardLower..upper inclusive, or IllegalStateException
     * is thrown. Example with lower=5, hardLower=1, upper=10: absent gives 5, "7" gives 7, "0" or
     * "abc" throws.
     */
    @Throws(IllegalStateException::class)
    fun getSystemPropertyLong(lower: Long, hardLower: Long, upper: Long, property: String): Long {
        var value: String? = null
        try {
            value = System.getProperty(property)
        } catch (ignore: SecurityException) {
        }
        var result = lower
        if (value != null) {
            result = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$property' has unrecognized value '$value'")
            if (hardLower > result || result > upper) {
                throw IllegalStateException("System property '$property' should be in range $hardLower..$upper, but is '$result'")
            }
        }
        return result
    }

    /**
     * default is the fallback and lower is the hard minimum; because both bounds come from Ints,
     * any value that passes the range check fits back into an Int.
     */
    @Throws(IllegalStateException::class)
    fun getSystemPropertyInt(property: String, default: Int, lower: Int = 1, upper: Int = Int.MAX_VALUE):
            Int = getSystemPropertyLong(default.toLong(), lower.toLong(), upper.toLong(), property).toInt()

    /**
     * Cancelling with a null cause makes a later await on this Deferred throw
     * CancellationException.
     */
    fun cancelRequest(request: Deferred<*>) {
        request.cancel(null)
    }

    /**
     * 获取rom名称
     */
    fun getRomName(): String {
        // Checks run in a fixed order: MIUI, Flyme, ColorOS, EMUI, Funtouch, Amigo, 360/Qiku, then
        // EUI, and the first match returns. Example: a MIUI device with ui version V12 and
        // incremental X gives "miui_V12_X".
        if (NpthUtils.isMiui) {
            var name = ""

            if (NpthUtils.isMiui) {
                val version = getSystemProperty("ro.miui.ui.version.name")
                name = "miui_" + version + "_" + Build.VERSION.INCREMENTAL
            }
            return name
        } else {
            var userName = ""
            val version: String = Build.DISPLAY
            if (version.contains("Flyme") || Build.USER == "flyme") {
                // Even when only Build.USER is "flyme", the display string is returned only if it
                // contains "flyme" in any case; otherwise the result is empty.
                userName = if (version.lowercase(Locale.getDefault()).contains("flyme")) version else ""
                return userName
            } else {
                val manufacturer = Build.MANUFACTURER
                if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault()).contains("oppo")) {
                    userName = "coloros_" + getSystemProperty("ro.build.version.opporom") + "_" + version
                    return userName
                }

                var emuiVersion = ""
                val emui = NpthUtils.readEmuiVersion()
                // EMUI is chosen only when the read version contains "emotionui" in any case, and
                // the display string is appended after an underscore.
                if (emui != null && emui.lowercase(Locale.getDefault()).contains("emotionui")) {
                    emuiVersion = "${emui}_$version"
                }
                if (!TextUtils.isEmpty(emuiVersion)) {
                    return emuiVersion
                } else {
                    val vivoBuildVersion = getSystemProperty("ro.vivo.os.build.display.id")
                    if (vivoBuildVersion != null && vivoBuildVersion.lowercase(Locale.getDefault())
                            .contains("funtouch")
                    ) {
                        userName = getSystemProperty("ro.vivo.os.build.display.id") + "_" + getSystemProperty("ro.vivo.product.version")
                        return userName
                    } else if (version.lowercase(Locale.getDefault()).contains("amigo")) {
                        userName = version + "_" + getSystemProperty("ro.gn.sv.version")
                        return userName
                    } else {
                        // Manufacturer and brand are joined so that a "360" or "qiku" in either
                        // one matches.
                        val brand = manufacturer + Build.BRAND
                        if (!TextUtils.isEmpty(brand)) {
                            val lowerCase = brand.lowercase(Locale.getDefault())
                            if (lowerCase.contains("360") || lowerCase.contains("qiku")) {
                                // 360奇酷
                                userName = getSystemProperty("ro.build.uiversion") + "_" + version
                                return userName
                            }
                        }
                        if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))) { // letv
                            userName = "eui_" + getSystemProperty("ro.letv.release.version") + "_" + version
                            return userName
                        }
                    }

                }
            }

            // Reached only when no vendor check returned, and userName is still empty here, so
            // Build.DISPLAY is the result.
            return if (!TextUtils.isEmpty(userName)) userName else version
        }
    }

    /**
     * Consult 'getprop'.
     */
    fun getSystemProperty(name: String): String? {
        // Starts as an empty string, which is what callers get if exec or readLine throws; if
        // getprop prints nothing, readLine gives null instead.
        var result: String? = ""
        var input: BufferedReader? = null
        try {
            val process = Runtime.getRuntime().exec("getprop $name")
            input = BufferedReader(InputStreamReader(process.inputStream), 1024)
            result = input.readLine()
            process.destroy()
        } catch (ignored: Throwable) {
        } finally {
            try {
                input?.close()
            } catch (ignored: Throwable) {
            }
        }
        return result
    }

    /**
     * Synchronized so concurrent callers cannot both pass the initialized check; the null-context
     * IllegalArgumentException is thrown only before the first successful call.
     */
    @Synchronized
    fun init(context: Context?, provider: DeviceIdProvider, enableCrashReport: Boolean, enableHeraDebug: Boolean, enableLoadUrlReport: Boolean) {
        if (initialized) return
        if (context == null) {
            throw IllegalArgumentException("context must be not null.")
        }

        // An Application is used as is; any other Context is replaced by its applicationContext so
        // no Activity is kept in AppGlobals.
        val application = if (context is Application) context else context.applicationContext
        val application2 = AppGlobals.context
        AppGlobals.startTime = System.currentTimeMillis()
        AppGlobals.context = application
        AppGlobals.config = RequestParams(application, provider)
        CrashContextAssembler.initialize(application)

        // The CrashHandler instance is fetched if either flag is set, but a CrashReporter is
        // installed only when enableCrashReport is true.
        if (enableCrashReport || enableLoadUrlReport) {
            val crashHandler = CrashHandler.getInstance()
            if (enableCrashReport) {
                crashHandler.reporter = CrashReporter(application, 10)
            }
        }
        // initialized is set before the task is posted, so a second init returns early even if the
        // background task has not run yet.
        initialized = true
        // The !! throws NullPointerException if NpthUtils.defaultHandler has not been set.
        NpthUtils.defaultHandler!!.post(BackgroundTask(2, enableHeraDebug, application))
    }


    /**
     * 异步数据上报
     */
    fun submitTask(event: String?) {
        val application = AppGlobals.context
        // Null events are dropped; each non-null one is wrapped in a CrashReportTask and submitted
        // to the shared TaskExecutor.
        if (event != null) {
            val executor = TaskExecutor.getInstance()
            val task = CrashReportTask(event)
            executor.submit(task)
        }
    }

}
