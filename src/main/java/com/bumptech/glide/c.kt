package com.bumptech.glide

import android.util.Log
import android.widget.Toast
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Small helpers of the app: the exit toast, coroutine failure handling, logging and folder sizes.
 */
object c {
    /** The exit-hint toast MainActivity shows; kept so the next one can cancel it. */
    @JvmField
    var exitToast: Toast? = null

    /** Last resort for a coroutine failure no handler took: the thread's uncaught handler. */
    @JvmStatic
    fun handleCoroutineExceptionImpl(context: CoroutineContext, exception: Throwable) {
        val thread = Thread.currentThread()
        // With no uncaught handler on the thread, the exception is dropped.
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }

    @JvmStatic
    fun logAdConfig(message: String) {
        Log.d("AdConfig", message)
    }

    /** Total size in bytes of the files under [dir]; 0 for a missing directory. */
    @JvmStatic
    fun folderSize(dir: File?): Long {
        if (dir == null || !dir.exists()) return 0L
        // Counts files in all subdirectories. A plain file passed as dir gives its own length.
        return dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
}
