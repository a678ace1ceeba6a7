/*
 * Checks the crash path end to end against a local Python server: app start installs CrashHandler,
 * an uncaught exception writes an .npth file under the crash folder, and restart() uploads it once
 * and deletes it, keeping it when the upload fails. @Before starts a fresh server per test on a
 * free port, routes crash.upload.url to it and empties the crash directory, so files from one test
 * never count in another; reports() asks the same server what it has received. Custom reports,
 * Glide module instantiation and device id storage are covered too.
 */
package app.crash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.device.DeviceIdTask
import app.sdk.AppGlobals
import app.sdk.CrashType
import app.sdk.DeviceIdProvider
import app.sdk.Logger
import app.util.NpthUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.callato.timeclock.MyApplication
import crash.CrashReporter
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import params.RequestParams
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private lateinit var server: Process
    private lateinit var base: String
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    /**
     * Recomputed on each access from AppGlobals.context.
     */
    private val crashDir get() = File(com.bumptech.glide.d.crashFolder(AppGlobals.context), "CrashLogJava")

    @Before
    fun startServer() {
        server = ProcessBuilder("python3", "../stubs/servers/crash_server.py", "0").start()
        // The server prints its port as its first line; readLine blocks until it does.
        base = "http://127.0.0.1:" + server.inputStream.bufferedReader().readLine()
        System.setProperty("crash.upload.url", "$base/apm/collect/crash")
        crashDir.deleteRecursively()
    }

    @After
    fun stopServer() {
        server.destroy()
    }

    private fun reports() = JSONArray(URL("$base/reports").readText())

    private fun crashOnThread(message: String) {
        // The exception escapes the thread, so the default uncaught handler runs on it; join
        // returns only after that, so the file exists when the caller checks.
        val thread = Thread { throw IllegalStateException(message) }
        thread.start()
        thread.join()
    }

    /** Starts the SDK again, as the next app start does, and waits for its launch task. */
    private fun restart() {
        // The flag is cleared so init runs again as it would in a new process.
        Logger.initialized = false
        Logger.init(AppGlobals.context, AppGlobals.getDeviceIdProvider(), true, false, false)
        val done = CountDownLatch(1)
        // BackgroundTask posts the launch task when it runs; a marker posted from a marker runs
        // after it.
        NpthUtils.defaultHandler!!.post { NpthUtils.defaultHandler!!.post { done.countDown() } }
        // A 20 s limit fails the test instead of hanging if the launch task never runs.
        assertTrue(done.await(20, TimeUnit.SECONDS))
    }

    @Test
    fun appStartInitsLoggerAndInstallsHandler() {
        assertTrue(Logger.initialized)
        // assertSame requires CrashHandler's own instance to be the default handler.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler())
        assertNotNull(CrashHandler.getInstance().reporter)
    }

    @Test
    fun uncaughtExceptionLeavesNpthFile() {
        crashOnThread("boom-on-thread")
        val files = crashDir.listFiles { f -> f.name.endsWith(".npth") }!!
        // Exactly one file: the directory was emptied in @Before and one crash writes one file.
        assertEquals(1, files.size)
        assertTrue(files[0].readText().contains("boom-on-thread"))
    }

    @Test
    fun customDataReachesTheNpthFile() {
        // Custom data is keyed by crash type; it is cleared in finally so later tests don't
        // inherit it.
        AppGlobals.extras.customData[CrashType.JAVA] = listOf(mapOf("build" to "beta"))
        try {
            crashOnThread("boom-custom")
        } finally {
            AppGlobals.extras.customData.clear()
        }
        val files = crashDir.listFiles { f -> f.name.endsWith(".npth") }!!
        assertEquals(1, files.size)
        // The list holding one map is written as a single "custom" object.
        assertTrue(files[0].readText().contains("\"custom\":{\"build\":\"beta\"}"))
    }

    /**
     * A module with empty methods, enough for instantiateModule to build without any Glide setup.
     */
    class PlainModule : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun instantiateModuleReturnsTheModule() {
        // Given the class name, it must return an instance of that class.
        val module: Any = CrashReporter.instantiateModule(PlainModule::class.java.name)
        assertTrue(module is PlainModule)
    }

    @Test
    fun nextStartUploadsSavedCrashOnce() {
        crashOnThread("boom-uploaded")
        restart()
        val sent = reports()
        // One report after the restart, marked as a launch-time upload of a Java crash.
        assertEquals(1, sent.length())
        val body = sent.getJSONObject(0).getJSONObject("body")
        assertEquals("java_crash", body.getString("event_type"))
        assertEquals("launch_scan", body.getString("upload_scene"))
        assertTrue(body.getString("data").contains("boom-uploaded"))
        // The file is deleted after a successful upload.
        assertEquals(0, crashDir.listFiles()!!.size)
        restart()
        // A second restart sends nothing new, so the count stays at 1.
        assertEquals(1, reports().length())
    }

    @Test
    fun failedUploadKeepsFileForNextStart() {
        crashOnThread("boom-kept")
        // The server is gone before restart, so the upload fails and the file must remain for the
        // next start.
        server.destroy()
        server.waitFor()
        restart()
        assertEquals(1, crashDir.listFiles()!!.size)
    }

    @Test
    fun customReportReachesServer() {
        // The send is asynchronous, so the server is polled every 100 ms for up to 20 s; if still
        // empty, getJSONObject(0) throws and the test fails.
        Logger.submitTask("custom-event")
        var sent = reports()
        val deadline = System.currentTimeMillis() + 20000
        while (sent.length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            sent = reports()
        }
        val body = sent.getJSONObject(0).getJSONObject("body")
        assertEquals("custom-event", body.getString("data"))
        assertEquals(1, body.getInt("userdefine"))
    }

    @Test
    fun deviceIdStoredOnceKnown() {
        var id = "0"
        val previous = AppGlobals.config
        // The provider reads id, so the test can change it between runs; the previous config is
        // restored in finally.
        AppGlobals.config = RequestParams(app, DeviceIdProvider { id })
        try {
            val handler = NpthUtils.defaultHandler!!
            val prefs = AppGlobals.getAppStore().sharedPrefs
            // commit writes synchronously, so the removal is in place before the task runs.
            prefs.edit().remove("device_id").commit()
            // run() is called directly on the test thread; with the id "0", nothing is stored.
            DeviceIdTask(handler).run()
            assertNull(prefs.getString("device_id", null))
            id = "dev-42"
            DeviceIdTask(handler).run()
            assertEquals("dev-42", prefs.getString("device_id", null))
            // Once stored, the id is still known when the provider has none.
            id = ""
            assertEquals("dev-42", AppGlobals.getAppStore().getDeviceId())
        } finally {
            AppGlobals.config = previous
        }
    }
}
