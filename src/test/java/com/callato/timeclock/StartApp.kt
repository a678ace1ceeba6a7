/*
 * Runs the app the way a device launch would and reports the final screen. It resolves the
 * manifest's launcher activity and idles the main looper for 5 s of app time. It then keeps
 * building whatever activity the current one started, idling 2 s after each, until no new activity
 * is started. The texts of the last screen, taken from Compose semantics and visible TextViews,
 * are printed, along with those of any dialog over it. The screen's decor view is then drawn into
 * a PNG.
 */
package com.callato.timeclock

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (./start.sh): starts the manifest's launcher activity under Robolectric, lets
 * it run for a few seconds of app time, and prints what the screen shows; saves a PNG of it to
 * target/screen.png. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<MyApplication>()
        // The launch intent has to exist, so the manifest needs a launcher activity. Its class is
        // then loaded by name from the intent's component.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.component!!.className) as Class<Activity>
        var activity: Activity = Robolectric.buildActivity(type, launcher).setup().get()
        // 50 steps of 100 ms give 5 s of looper time for delayed posts to run before any started
        // activity is followed.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        // Follow the activities that the launcher starts, as a device would.
        while (true) {
            // nextStartedActivity removes the intent it returns, so each start is followed once.
            // The loop ends when the newest activity has started nothing.
            val next: Intent = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val nextType = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(nextType, next).setup().get()
            // Each followed activity gets 20 steps of 100 ms, which is 2 s.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        }
        val root = activity.window.decorView
        println("== Screen of ${activity.javaClass.name}")
        printTexts(root)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("== Dialog over it")
            printTexts(dialog.window!!.decorView)
        }
        // The output path can be changed through the screen.png system property.
        save(root, File(System.getProperty("screen.png", "target/screen.png")))
    }

    /**
     * Walks the view tree depth first, and still visits the children of a Compose root. A root
     * prints each semantics node's texts, plus its content descriptions in brackets.
     */
    private fun printTexts(view: View) {
        if (view is RootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("[$it]") }
            }
        }
        // isShown also excludes TextViews that sit inside hidden parents.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(root: View, file: File) {
        try {
            // coerceAtLeast(1) keeps createBitmap away from a zero size when the view was never
            // laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Saved ${file.absolutePath}")
        } catch (e: Throwable) {
            println("== No PNG: native graphics did not draw here ($e)")
        }
    }
}
