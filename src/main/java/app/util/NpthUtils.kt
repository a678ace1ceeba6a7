/*
 * Shared helpers for debug logging, a background handler thread that starts lazily, and device
 * vendor checks. The handler and its thread are created together under a class lock the first time
 * either is needed. The vendor checks look for a build class, a system property read through a
 * shell command, and the build brand and manufacturer strings.
 */
package app.util

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.d
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object NpthUtils {

    var logEnabled = false

    fun log(tag: String?, msg: String) {
        // Messages are dropped unless logEnabled is set, and are then logged at error level.
        if (logEnabled) {
            Log.e(tag, msg)
        }
    }

    @Volatile
    var handler: Handler? = null

    @Volatile
    var handlerThread: HandlerThread? = null

    val defaultHandler: Handler?
        get() {
            // A null handler triggers thread creation, which also assigns handler, so the read
            // that follows returns it.
            if (handler == null) {
                ensureHandlerThread()
            }
            return handler
        }

    var miuiChecked = false

    // Detects MIUI once by probing for its build class
    val isMiui: Boolean
        get() {
            // Caches the probe result so Class.forName runs at most once; a failed probe leaves
            // d.miuiFound unchanged.
            if (!miuiChecked) {
                try {
                    Class.forName("miui.os.Build")
                    d.miuiFound = true
                    miuiChecked = true
                    return true
                } catch (e: Exception) {
                    miuiChecked = true
                }
            }
            return d.miuiFound
        }

    fun ensureHandlerThread(): HandlerThread? {
        // The check outside the lock skips locking once the thread exists. The second check inside
        // the lock stops two callers from both starting a thread.
        if (handlerThread == null) {
            synchronized(NpthUtils::class.java) {
                if (handlerThread == null) {
                    val thread = HandlerThread("default_npth_thread")
                    thread.start()
                    handler = Handler(thread.looper)
                    // Set last, so a caller that sees handlerThread also sees handler.
                    handlerThread = thread
                }
            }
        }
        return handlerThread
    }

    fun readEmuiVersion(): String? {
        var ret: String? = null
        var reader: BufferedReader? = null
        try {
            // Runs getprop through the shell and keeps only the first output line. Any failure
            // leaves the result null.
            val process = Runtime.getRuntime().exec("getprop ro.build.version.emui")
            reader = BufferedReader(InputStreamReader(process.getInputStream()), 1024)
            ret = reader.readLine()
            reader.close()
            process.destroy()
        } catch (e: Throwable) {
        } finally {
            AppUtils.closeQuietly(reader)
        }
        return ret
    }

    fun isHuawei(emuiVersion: String?): Boolean {
        var version = emuiVersion
        // A null or empty argument falls back to reading the property, so callers may pass null.
        if (TextUtils.isEmpty(version)) {
            version = readEmuiVersion()
        }
        return if (!TextUtils.isEmpty(version)
            && version!!.lowercase(Locale.getDefault()).startsWith("emotionui")
        ) {
            true
        } else try {
            (!TextUtils.isEmpty(Build.BRAND)
                && Build.BRAND.lowercase(Locale.getDefault())
                .startsWith("huawei")) || (!TextUtils.isEmpty(Build.MANUFACTURER)
                && Build.MANUFACTURER.lowercase(Locale.getDefault()).startsWith("huawei"))
        } catch (e: Throwable) {
            // If the property has no match, a lowercase prefix match on brand or manufacturer
            // decides, and anything that check throws counts as no match.
            false
        }
    }
}
