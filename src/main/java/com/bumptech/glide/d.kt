package com.bumptech.glide

import android.content.Context
import java.io.File

/**
 * Small helpers of the app: null checks, equality, comparisons, system properties and the crash
 * files.
 */
object d {
    /** Set once the MIUI probe in NpthUtils has found miui.os.Build. */
    @JvmField
    var miuiFound: Boolean = false

    /** Null check of a parameter; [name] is the parameter named in the message. */
    @JvmStatic
    fun t(value: Any?, name: String) {
        // The message names the parameter, so the caller at fault can be found.
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** Null check of a value returned by platform code; [expression] names it. */
    @JvmStatic
    fun s(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun q(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic
    fun i(first: Any?, second: Any?): Boolean = first == second

    /**
     * Returns -1, 0 or 1.
     */
    @JvmStatic
    fun compareInts(first: Int, second: Int): Int = first.compareTo(second)

    /** Range from [start] up to but not including [end]. */
    @JvmStatic
    fun rangeUntil(start: Int, end: Int): IntRange = start until end

    @JvmStatic
    fun w(value: Long, minimum: Long): Long = value.coerceAtLeast(minimum)

    @JvmStatic
    fun x(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

    /** Drops the stack frames up to and including the last one of [className]. */
    @JvmStatic
    fun <T : Throwable> R(className: String, throwable: T): T {
        val stackTrace = throwable.stackTrace
        // If no frame has className, last is -1 and every frame is kept. With frames X, Y, C, Z
        // and C at index 2, only Z is kept.
        val last = stackTrace.indexOfLast { it.className == className }
        throwable.stackTrace = stackTrace.copyOfRange(last + 1, stackTrace.size)
        return throwable
    }

    /** Reads a system property; an empty string when it is unset or cannot be read. */
    @JvmStatic
    fun systemProperty(name: String): String {
        return try {
            // Reflection is used because SystemProperties is hidden from apps. Any failure, or a
            // missing property, gives "".
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                .invoke(null, name) as String? ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** Directory the crash files and crash history live in. */
    @JvmStatic
    fun crashFolder(context: Context): File = File(context.filesDir, "npth")

    /** Posts one crash report body to [url]; the result's a is 0 when the server took it. */
    @JvmStatic
    fun uploadCrashReport(url: String, body: String, encrypt: Boolean): app.report.ReportSender.Result =
        app.report.ReportSender.getInstance().upload(url, body, encrypt)
}
