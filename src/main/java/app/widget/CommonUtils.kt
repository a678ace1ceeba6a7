/*
 * Gathers static helpers for the widget screens: a clock offset and channel info that other code
 * assigns, coroutine and collection runtime helpers that reach internal Kotlin members (the
 * file-level suppressions allow this), screen and system-bar measurement, widget lookup in
 * WidgetCatalog, and crash-file I/O. updateWidget and WidgetUI both get their items from
 * getWidgetsOfType. The crash helpers read through readTextFile and write through writeToFile, and
 * writeCrashReport produces the keys that readCrashConfig reads back. info must be assigned before
 * requireInfo is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.widget

import android.annotation.SuppressLint
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bytedance.sdk.component.utils.pl
import app.widget2.GridItemData
import entity.WidgetConfig
import data.WidgetCatalog
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.createFailure
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableList
import kotlin.jvm.internal.markers.KMutableMap
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.internal.CLOSED
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import model.WidgetType
import org.json.JSONException
import org.json.JSONObject
import channel.ChannelInfo
import app.citypicker.WidgetContent
import app.citypicker.BaseCompose

object CommonUtils {
    /**
     * Milliseconds that currentServerTime adds to the device clock; while it stays 0 the device
     * time is returned unchanged.
     */
    @JvmField
    var timeOffset: Long = 0L

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var application: Application

    @JvmField
    var info: ChannelInfo? = null

    @JvmStatic
    fun requireInfo(): ChannelInfo {
        // Throws NullPointerException when info was never assigned, so callers never get null
        // back.
        return info ?: throw NullPointerException("Info==null GeneralTool not init")
    }

    @JvmStatic
    fun Any?.isSentinel(): Boolean {
        // Identity comparison against the coroutine library's CLOSED marker, so an equal but
        // distinct object does not match.
        return this === CLOSED
    }

    @JvmStatic
    fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
        // FunctionBase is checked first because it reports its own arity, and the other branches
        // map the first matching FunctionN interface to its count. Unmatched function types give
        // -1, so they never match a non-negative arity; non-functions give false.
        return value is Function<*> && when (value) {
            is FunctionBase<*> -> value.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function5<*, *, *, *, *, *> -> 5
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function7<*, *, *, *, *, *, *, *> -> 7
            // every larger function type in use is a ComposableLambda
            is ComposableLambda -> 8
            else -> -1
        } == arity
    }

    @JvmStatic
    fun Uri?.isMediaStoreUri(): Boolean {
        return this != null && "content" == this.scheme && MediaStore.AUTHORITY == this.authority
    }

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * NONE skips synchronization, so if several threads read it at the same time the initializer
     * may run more than once.
     */
    @JvmStatic
    fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    @JvmStatic
    fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A single element either is the key being removed, which leaves an empty context, or it
        // stays as it is.
        return if (this.key == key) {
            EmptyCoroutineContext
        } else {
            this
        }
    }

    @JvmStatic
    fun Any?.unwrapFailure(): Any? {
        // Turns an exceptional completion into a Result failure that holds its cause; any other
        // state passes through unchanged.
        return if (this is CompletedExceptionally) createFailure(this.cause) else this
    }

    @JvmStatic
    fun Array<Any?>.fillWithNulls(fromIndex: Int, toIndex: Int) {
        // Clears the half-open range from fromIndex up to but not including toIndex; an empty or
        // reversed range changes nothing.
        var i = fromIndex
        while (i < toIndex) {
            this[i] = null
            i++
        }
    }

    @JvmStatic
    fun updateWidget(widgetConfig: WidgetConfig, context: Context, appWidgetManager: AppWidgetManager) {
        // Maps the stored type id to a WidgetType, falling back to unknown, then keeps the catalog
        // entries whose name equals the stored style id.
        val list = getWidgetsOfType(
            WidgetType.entries.firstOrNull { it.id == widgetConfig.widgetTypeId } ?: WidgetType.unknown
        ).filter { it.name == widgetConfig.styleId }

        // Only the first match is used; with no match the widget is not updated. The RemoteViews
        // carries only the layout, with no views filled in.
        list.getOrNull(0)?.let {
            val remoteViews = RemoteViews(context.packageName, it.layoutId)
            appWidgetManager.updateAppWidget(widgetConfig.appWidgetId, remoteViews)
        }
    }

    @JvmStatic
    internal fun <T, R> ScopeCoroutine<T>.runUndispatched(receiver: R, block: suspend R.() -> T): Any? {
        // Starts the block on the current thread without going through a dispatcher; a synchronous
        // throw becomes an exceptional completion so it takes the same path as a normal result.
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        // The block suspended, so the caller suspends as well until the coroutine resumes.
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = makeCompletingOnce(result)
        // makeCompletingOnce returns this marker while child coroutines are still active, so the
        // caller also suspends in that case.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) throw state.cause
        // A failed state rethrows its cause, and a successful one is unboxed to the plain value.
        return state.unboxState()
    }

    @JvmStatic
    fun getStatusBarHeight(view: View): Int {
        val resources = view.context.applicationContext.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Looks up the platform dimen by name; returns 0 when the resource does not exist.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    @JvmStatic
    fun Any?.throwClassCast(to: String) {
        // The message names the receiver's runtime class, or "null". The exception goes to
        // com.bumptech.glide.d.R before it is thrown, so this function never returns normally.
        val exception = ClassCastException("${this?.javaClass?.name ?: "null"} cannot be cast to $to")
        com.bumptech.glide.d.R(CommonUtils::class.java.name, exception)
        throw exception
    }

    @Composable
    @JvmStatic
    fun WidgetUI(onBackClick: (() -> Unit)? = null) {
        val context = app.util.AppUtils.findActivity(LocalContext.current)
        // remember keeps the full catalog list (a null type selects every item) and the help flag
        // across recompositions.
        val widgetItems = remember { mutableStateOf(getWidgetsOfType(null)) }
        val helpShown = remember { mutableStateOf(false) }

        BaseCompose {
            WidgetContent(
                helpShown,
                onBackClick,
                widgetItems,
                context
            )
        }
    }

    // emits the value, then stops the surrounding collection
    @JvmStatic
    suspend fun FlowCollector<Any?>.emitValue(s: Any?) {
        this.emit(s)
        throw AbortFlowException(this)
    }

    @JvmStatic
    fun Collection<*>?.asMutableCollection(): Collection<*>? {
        // Read-only Kotlin collections (KMappedMarker without KMutableCollection) are rejected;
        // plain Java collections and null pass through.
        if (this is KMappedMarker && this !is KMutableCollection) {
            this.throwClassCast("kotlin.collections.MutableCollection")
        }
        return try {
            this as Collection<*>?
        } catch (e: ClassCastException) {
            com.bumptech.glide.d.R(CommonUtils::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun Any?.asMutableList(): List<*>? {
        // Read-only Kotlin lists are rejected first. A value that is not a List then fails the
        // cast, and that exception is passed to d.R and rethrown.
        if (this is KMappedMarker && this !is KMutableList) {
            this.throwClassCast("kotlin.collections.MutableList")
        }
        return try {
            this as List<*>?
        } catch (e: ClassCastException) {
            com.bumptech.glide.d.R(CommonUtils::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun Map<*, *>?.asMutableMap(): Map<*, *>? {
        // The receiver is already typed as Map, so only the read-only check is needed and no cast
        // follows.
        if (this is KMappedMarker && this !is KMutableMap) {
            this.throwClassCast("kotlin.collections.MutableMap")
        }
        return this
    }

    @JvmStatic
    fun <T> runAsync(block: suspend () -> T): Deferred<T> {
        // The new scope is not kept anywhere, so the returned Deferred is the only handle for
        // awaiting or cancelling the work.
        return CoroutineScope(Dispatchers.IO).async { block() }
    }

    @JvmStatic
    fun <T> Deferred<T>.launchInScope(block: (T) -> Unit) {
        // Awaits and runs block on the main dispatcher; if the Deferred failed, await rethrows
        // inside this launched coroutine.
        CoroutineScope(Dispatchers.Main).launch { block(this@launchInScope.await()) }
    }

    @JvmStatic
    suspend fun awaitCancellable(): Nothing = suspendCancellableCoroutine { }

    @JvmStatic
    fun checkFunctionArity(arity: Int, potentialFunction: Any?) {
        // null passes the check. For example, arity 1 with a two-argument function throws a
        // ClassCastException naming kotlin.jvm.functions.Function1.
        val isArityCorrect =
            potentialFunction == null || isFunctionOfArity(arity, potentialFunction)
        if (!isArityCorrect) {
            potentialFunction.throwClassCast("kotlin.jvm.functions.Function$arity")
        }
    }

    @JvmStatic
    fun ReceiveChannel<*>.cancelChannel(cause: Throwable?) {
        // A null cause cancels with the default exception, and a CancellationException cause is
        // used as it is. Any other cause is wrapped: an IOException becomes a new
        // CancellationException whose cause is that IOException.
        val exception = cause?.let {
            it as? CancellationException ?: CancellationException(
                "Channel was consumed, consumer had failed"
            )
                .apply { initCause(cause) }
        }
        this.cancel(exception)
    }

    @JvmStatic
    fun requireCondition(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun Any?.requireNonNullArgument() {
        if (this == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    @JvmStatic
    suspend fun Long.delayMillis() {
        // Zero or negative durations return at once without suspending.
        if (this <= 0) return
        return suspendCancellableCoroutine { cont ->
            if (this < Long.MAX_VALUE) {
                cont.context.findDelay().scheduleResumeAfterDelay(this, cont)
            }
        }
    }

    @JvmStatic
    fun <T : Enum<T>> createEnumEntries(entries: Array<T>): EnumEntries<T> {
        return EnumEntriesList(entries)
    }

    @JvmStatic
    fun CoroutineContext.Element.getElementOrNull(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
        return if (this.key == key) this else null
    }

    @JvmStatic
    fun currentServerTime(): Long {
        return System.currentTimeMillis() + timeOffset
    }

    @JvmStatic
    fun CoroutineContext.findDelay(): Delay {
        // Uses the dispatcher itself when it implements Delay; otherwise uses the library's
        // default delay.
        return get(ContinuationInterceptor) as? Delay ?: DefaultDelay
    }

    @JvmStatic
    fun getVisibleNavigationBarHeight(context: Context): Int {
        // When the platform defines no navigation bar dimen there is nothing to hide, so 0 is
        // returned.
        if (getNavigationBarHeight(context) == 0) return 0
        // Each vendor-specific check reads a system setting, and a nonzero value means the bar is
        // hidden or replaced by gestures, so 0 is returned before any measuring.
        if (Build.MANUFACTURER.contains("HUAWEI")) {
            val hideStatus = Settings.Global.getInt(
                context.contentResolver,
                "navigationbar_is_min", 0
            )
            if (hideStatus != 0) {
                return 0
            }
        }
        if (!TextUtils.isEmpty(
                com.bumptech.glide.d.systemProperty("ro.miui.ui.version.name")
            )
        ) {
            val hideStatus = Settings.Global.getInt(
                context.contentResolver,
                "force_fsg_nav_bar", 0
            )
            if (hideStatus != 0) {
                return 0
            }
        }
        if (Build.MANUFACTURER.contains("VIVO") || Build.MANUFACTURER.contains("vivo")) {
            val id = Settings.Secure.getInt(
                context.contentResolver,
                "navigation_gesture_on", 0
            )
            if (id != 0) {
                return 0
            }
        }

        val display =
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realDisplayMetrics)
        val realHeight = realDisplayMetrics.heightPixels
        val realWidth = realDisplayMetrics.widthPixels
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        val displayWidth = displayMetrics.widthPixels
        // The bar counts as visible only if the usable height plus the bar height fits within the
        // real height and the usable area is smaller in at least one dimension. For example, real
        // 2400, usable 2268 and bar 132 gives 2268+132=2400≤2400 and a gap of 132>0, so 132 is
        // returned.
        val visible =
            displayHeight + getNavigationBarHeight(context) <= realHeight && (realWidth - displayWidth > 0 || realHeight - displayHeight > 0)
        return if (visible) getNavigationBarHeight(context) else {
            0
        }
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // This gives only the dimen size, whether or not the bar is shown, which is why
        // getVisibleNavigationBarHeight checks visibility separately.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }


    @JvmStatic
    fun getRealScreenSize(context: Context): Point {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val defaultDisplay = windowManager.defaultDisplay
        // getRealSize reports the full display size, including areas covered by system bars.
        defaultDisplay.getRealSize(point)
        return point
    }

    @JvmStatic
    internal fun Any?.requireSegment(): Segment<*> {
        // CLOSED throws IllegalStateException; any other value that is not a Segment fails the
        // cast with ClassCastException.
        check(this !== CLOSED) { "Does not contain segment" }
        return this as Segment<*>
    }

    @JvmStatic
    fun getWidgetsOfType(widgetType: WidgetType?): List<GridItemData> {
        // A null type returns the whole catalog; otherwise entries are matched on sizeMode, and
        // the result may be empty.
        return widgetType?.let {
            WidgetCatalog.items.filter { widget -> widget.sizeMode == widgetType }
        } ?: WidgetCatalog.items
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readTextFile(absolutePath: String?): String? {
        var content: String? = null
        // A null or empty path returns null without touching the file system; a missing file
        // throws from FileReader.
        if (!TextUtils.isEmpty(absolutePath)) {
            val file = File(absolutePath)
            val result = StringBuilder()
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(FileReader(file))
                var tempStr: String?
                while (reader.readLine().also { tempStr = it } != null) {
                    // Every line, including the last, gets '\n' appended, so non-empty content
                    // always ends with a newline.
                    result.append(tempStr)
                    result.append('\n')
                }
            } finally {
                app.util.AppUtils.closeQuietly(reader)
            }
            content = result.toString()
        }
        return content
    }

    @JvmStatic
    fun readCrashConfig(path: String?): com.bumptech.glide.FieldHolder? {
        return try {
            // Any failure, such as an unreadable file, null text or malformed JSON, yields null.
            // The opt getters supply defaults for absent keys, and encrypt defaults to false.
            val json = JSONObject(readTextFile(path))
            val config = com.bumptech.glide.FieldHolder()
            config.b = json.optString("url")
            config.c = json.optJSONObject("body")
            config.d = json.optString("dump_file")
            config.a = json.optBoolean("encrypt", false)
            config
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    fun writeCrashReport(dir: File, dumpPath: String?, json: JSONObject): String {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // dumpPath is resolved as a name relative to dir.
        val config = File(dir, dumpPath)
        val target = JSONObject()
        // Writes the key set that readCrashConfig reads: the upload URL, the given json as body,
        // an empty dump_file and encrypt set to true. isAppend false makes each call overwrite the
        // file.
        try {
            target.put("url", app.report.ReportSender.uploadUrl())
            target.put("body", json)
            target.put("dump_file", "")
            target.put("encrypt", true)
            writeToFile(target.toString(), config, false)
        } catch (e: JSONException) {
            pl.xj(e)
        } catch (e: IOException) {
            pl.xj(e)
        }
        return config.absolutePath
    }

    @JvmStatic
    fun appendCrashHistory(context: Context, uuid: String?, reason: String?) {
        val fileName = "crash_history"
        try {
            // Appends one line of millis, uuid and reason separated by spaces; a null uuid or
            // reason is written as "null", e.g. "123 abc null".
            writeToFile(System.currentTimeMillis().toString() + " " + uuid + " " + (reason
                ?: "null") + "\n", File(com.bumptech.glide.d.crashFolder(context), fileName), true
            )
        } catch (e: IOException) {
            pl.xj(e)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeToFile(data: String?, file: File, isAppend: Boolean) {
        // null or empty data writes nothing, and the file is not created.
        if (TextUtils.isEmpty(data)) {
            return
        }
        // Missing parent directories are created first so that FileOutputStream can open the file.
        file.parentFile.mkdirs()
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file, isAppend)
            // toByteArray encodes as UTF-8; isAppend true adds to the end of the file, while false
            // truncates it first.
            fos.write(data!!.toByteArray())
            fos.flush()
        } finally {
            app.util.AppUtils.closeQuietly(fos)
        }
    }


}
