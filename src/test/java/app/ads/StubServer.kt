package app.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A stand-in server from stubs/servers on a free 127.0.0.1 port (the first line it prints). */
class StubServer(script: String, vararg args: String) : AutoCloseable {
    /**
     * Port "0" lets the script choose a free port, which it prints as its first line.
     */
    private val process = ProcessBuilder(listOf("python3", "../stubs/servers/$script", "0") + args).start()
    /**
     * Blocks until that line arrives; a script that exits without printing makes this throw.
     */
    val port = process.inputStream.bufferedReader().readLine().trim().toInt()

    override fun close() = process.destroy()
}

/** Runs the main looper in 100 ms steps of app time until [done] holds or [ms] have passed. */
fun idleUntil(ms: Long = 6000, done: () -> Boolean = { false }): Boolean {
    // A wait under 100 ms runs no steps, so only the final check of done happens.
    repeat((ms / 100).toInt()) {
        if (done()) return true
        // idleFor moves the looper's clock by 100 ms; the sleep gives other threads real time to
        // deliver their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return done()
}

/** The texts of the plain stand-in ads shown under [view] ("广告 <code id> ..."). */
fun adTexts(view: View?): List<String> = when {
    view is TextView && view.text.startsWith("广告") -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { adTexts(view.getChildAt(it)) }
    else -> emptyList()
}
