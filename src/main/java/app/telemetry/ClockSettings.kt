/*
 * Builds a JSON launch payload whose device and app header is cached across calls and may carry a
 * custom map, and adds memory snapshots to caller-supplied JSON objects. It also holds a Compose
 * clock, coroutine helpers, a process-name lookup with several fallbacks and small character,
 * number and collection utilities. State lives in fields of the singleton object: headerCache for
 * the header, cachedProcessName and processName for the process name, buildConfigClass with
 * buildConfigChecked for the reflective lookup, and instance, which must be assigned before
 * getInstance is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.telemetry

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.prefs.SpTool
import app.sdk.AppGlobals
import app.sdk.CustomHeaderSource
import app.widget.CommonUtils
import com.bytedance.sdk.component.utils.pl
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

object ClockSettings {
    /**
     * Produces a root with magic_tag, the shared header, a seconds timestamp and a one-element
     * launch array; only the launch event is new on each call. The header is built from the params
     * of the first call that finds headerCache empty, so params passed later do not change it.
     */
    fun buildLaunchPayload(params: Map<String, Any>): JSONObject {
        val root = JSONObject().apply {
            put("magic_tag", "ss_app_log")
        }

        // headerCache is null on the first call and stays null if creating the header object
        // fails.
        if (headerCache == null) {
            val ctx = AppGlobals.context
            try {
                // The cache is set before filling, so a failure part-way keeps what was already written
                val header = JSONObject()
                headerCache = header
                header.apply {
                    put("os", "Android")
                    put("platform", "Android")
                    put("sdk_lib", "Android")
                    var ver = Build.VERSION.RELEASE
                    // A release string without a dot gets one appended, so "10" is sent as "10.0".
                    if (!ver.contains(".")) ver += ".0"
                    put("os_version", ver)
                    put("os_api", Build.VERSION.SDK_INT)
                    put("use_apm_sdk", "1")
                    put("sdk_version", 137)
                    put("sdk_version_code", 137)
                    put("sdk_version_name", "0.0.1-alpha.17-cloud")
                    var model: String? = Build.MODEL
                    val brand = Build.BRAND
                    // The brand is prefixed only when the model lacks it as a case-sensitive
                    // substring: brand "acme" with model "X1" gives "acme X1", while model "acme
                    // X1" stays as is.
                    if (model == null) model = brand
                    else if (brand != null && !model!!.contains(brand)) {
                        model = "$brand $model"
                    }
                    put("device_model", model)
                    put("device_brand", brand)
                    put("device_manufacturer", Build.MANUFACTURER)
                    // aid is always sent as text, and a missing key becomes the string "null". The
                    // other params go through put, where a null value leaves that key out of the
                    // header.
                    put("aid", params["aid"].toString())
                    put("app_version", params["app_version"])
                    put("version_code", params["version_code"])
                    put("update_version_code", params["update_version_code"])
                    put("manifest_version_code", params["version_code"])
                    put("channel", params["channel"])
                    put("bd_did", AppGlobals.getDeviceIdProvider().deviceId)
                    put("package", ctx.packageName)
                    put("display_name", ctx.applicationInfo.name)
                    attachCustomData(this)
                }
            } catch (_: Exception) {
            }
        }

        // The same header object is placed in every payload, so later changes to headerCache
        // contents show up in all payloads built afterwards.
        root.put("header", headerCache)
        // Whole seconds from integer division; 12345678 ms gives 12345.
        root.put("local_time", System.currentTimeMillis() / 1000)

        val launchArr = JSONArray()
        val launchEvt = JSONObject().apply {
            val now = System.currentTimeMillis()
            put("local_time_ms", now)
            put("tea_event_index", 10001)
            // A random UUID per call means each payload carries its own session_id.
            put("session_id", UUID.randomUUID().toString())
            // The pattern is formatted in the device's default time zone, with Locale.US fixing
            // the digits and separators.
            put("datetime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(now)))
        }
        launchArr.put(launchEvt)
        root.put("launch", launchArr)
        return root
    }

    /**
     * Adds a "custom" object built from the holder's map; it does nothing when the holder or the
     * target is null. The source is cast to CustomHeaderSource, so a holder with any other source
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun attachCustomData(jsonObject: JSONObject?) {
        val holder = AppGlobals.customHeaderHolder
        if (holder != null && jsonObject != null) {
            // The custom header map is loaded once from its source and kept on the holder
            if (holder.value == null) {
                holder.value = (holder.source as CustomHeaderSource).customHeader
            }
            val customData = holder.value as Map<String, Any?>?
            if (customData != null) {
                try {
                    val custom = JSONObject()
                    for (key in customData.keys) {
                        // Empty keys and null values are dropped, so a map whose entries are all
                        // dropped still yields an empty "custom" object.
                        if (!TextUtils.isEmpty(key)) {
                            val value = customData[key]
                            if (value != null) {
                                custom.put(key, value)
                            }
                        }
                    }
                    jsonObject.put("custom", custom)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Shows the formatted time through content and refreshes it about once per second. The
     * use12Hour parameter is not read in this body.
     */
    @Composable
    fun BaseClock(
        pattern: String = "HH:mm:ss",
        use12Hour: Boolean = false,
        timeProvider: () -> Long = { System.currentTimeMillis() },
        content: @Composable (timeText: String) -> Unit
    ) {
        // remember has no keys, so this initial value is computed once; later texts come only from
        // the effect below.
        var timeText by remember {
            mutableStateOf(
                android.icu.text.SimpleDateFormat(pattern, Locale.getDefault())
                    .format(Date(timeProvider()))
            )
        }
        LaunchedEffect(timeText) {
            // Each change of the text restarts this effect, which schedules the next refresh
            // and keeps refreshing while the text stays the same (a pattern without seconds)
            while (true) {
                delay(1000L)
                timeText = android.icu.text.SimpleDateFormat(pattern, Locale.getDefault())
                    .format(Date(timeProvider()))
            }
        }
        // Reading timeText here makes this call recompose each time the effect writes a new text.
        content(timeText)
    }


    /** The current server-adjusted time. */
    fun now(): Date = Date(CommonUtils.currentServerTime())

    /**
     * A new formatter is created per call, using the default locale and time zone; the time is in
     * epoch milliseconds.
     */
    fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * Volatile makes a header written by one thread visible to others, but two threads can still
     * both see null and each build a header.
     */
    @Volatile
    @JvmField
    var headerCache: JSONObject? = null

    /**
     * Throws a plain Exception until instance has been assigned by other code.
     */
    public fun getInstance(): SpTool{
        return if (instance == null) throw Exception("not init") else instance!!
    }
    @JvmField
    var instance : SpTool? = null
    var selectedValue: Long = 0L




    /**
     * Runs block on the main dispatcher in a new scope made for this call; the scope and the Job
     * returned by launch are not kept, so the caller cannot cancel the work.
     */
    fun launchInScope(
        asyncResult: Deferred<*>,
        block: suspend (Deferred<*>) -> Unit
    ) {
        val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch {
            block(asyncResult)
        }
    }

    /**
     * Must be called from the producer's own coroutine, which the Job identity check enforces. It
     * suspends until the channel closes and runs block exactly once, whether the wait ends
     * normally or by cancellation.
     */
    suspend fun awaitProducerClose(producerScope: ProducerScope<*>, block: () -> Unit) {
        if (coroutineContext[Job] !== producerScope) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context")
        }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                producerScope.invokeOnClose { continuation.resume(Unit) }
            }
        } catch (e: Throwable) {
            // On cancellation or failure, block still runs before the exception is rethrown, so
            // cleanup is not skipped.
            block.invoke()
            throw e
        }
        block.invoke()
    }

    /**
     * Looks up the app's BuildConfig class by reflection once and caches it in buildConfigClass.
     */
    fun getBuildConfigClass(context: Context): Class<*>? {
        if (buildConfigClass == null && !buildConfigChecked) {
            try {
                buildConfigClass = Class.forName(context.packageName + ".BuildConfig")
            } catch (e: ClassNotFoundException) {
            }
            // Set even after ClassNotFoundException, so a missing class is not searched for again
            // and null is returned from then on.
            buildConfigChecked = true
        }
        return buildConfigClass
    }

    @JvmField
    var buildConfigClass: Class<*>? = null
    @JvmField
    var reflectedField: Field? = null
    @JvmField
    var reflectedFallbackField: Field? = null
    @JvmField
    var buildConfigChecked = false

    /**
     * Accepts 2 through 36; radix 40 throws with the message "radix 40 was not in valid range
     * 2..36".
     */
    fun checkRadix(radix: Int) {
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix ".plus(radix).plus(" was not in valid range ").plus(IntRange(2, 36)))
        }
    }

    fun decimalDigitValue(c: Char): Int {
        // Character.digit with radix 10 accepts any Unicode decimal digit, not only ASCII; '7'
        // gives 7, and 'a' gives -1 and throws.
        val digit = Character.digit(c.code, 10)
        if (digit < 0) throw IllegalArgumentException("Char $c is not a decimal digit")
        return digit
    }

    /**
     * Exact matches return true at once; without ignoreCase any other pair is unequal.
     */
    fun charsEqualIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
        if (char1 == char2) return true
        if (!ignoreCase) return false
        val upperA = Character.toUpperCase(char1)
        val upperB = Character.toUpperCase(char2)
        // The lower-case check after upper-casing catches characters whose upper-case forms differ
        // but which share a lower-case form.
        return if (upperA != upperB && Character.toLowerCase(upperA) != Character.toLowerCase(upperB)) false else true
    }

    /**
     * Based on identity, not an overridden hashCode; null yields "0".
     */
    fun hexIdentityHash(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

    /**
     * A handler in the context takes the exception; without one, or if the handler throws, the
     * exception goes to handleCoroutineExceptionImpl.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (t: Throwable) {
            var handlerException = exception
            // If the handler threw a different throwable, that failure is wrapped with the
            // original added as suppressed, so neither is lost; if it rethrew the same object,
            // that object is passed on as is.
            if (exception !== t) {
                val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)
                runtimeException.addSuppressed(exception)
                handlerException = runtimeException
            }
            com.bumptech.glide.c.handleCoroutineExceptionImpl(context, handlerException)
            return
        }
        com.bumptech.glide.c.handleCoroutineExceptionImpl(context, exception)
    }

    /**
     * Writes the system-wide figures from ActivityManager.MemoryInfo under sys_memory_info,
     * replacing any earlier value under that key.
     */
    fun addSysMemoryInfo(jsonObject: JSONObject, activityManager: ActivityManager) {
        val sysMemoryInfo = JSONObject()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        sysMemoryInfo.put("availMem", memoryInfo.availMem)
        sysMemoryInfo.put("lowMemory", memoryInfo.lowMemory)
        sysMemoryInfo.put("threshold", memoryInfo.threshold)
        sysMemoryInfo.put("totalMem", memoryInfo.totalMem)
        jsonObject.put("sys_memory_info", sysMemoryInfo)
    }

    /**
     * Native heap sizes come from Debug and the Java heap figures from Runtime, all in bytes.
     */
    fun addAppMemoryInfo(jsonObject: JSONObject, activityManager: ActivityManager?) {
        val appMemoryInfo = JSONObject()
        appMemoryInfo.put("native_heap_size", Debug.getNativeHeapSize())
        appMemoryInfo.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize())
        appMemoryInfo.put("native_heap_free_size", Debug.getNativeHeapFreeSize())
        val runtime = Runtime.getRuntime()
        appMemoryInfo.put("max_memory", runtime.maxMemory())
        appMemoryInfo.put("free_memory", runtime.freeMemory())
        appMemoryInfo.put("total_memory", runtime.totalMemory())
        // memoryClass and largeMemoryClass are only added when a manager is given.
        if (activityManager != null) {
            appMemoryInfo.put("memory_class", activityManager.memoryClass)
            appMemoryInfo.put("large_memory_class", activityManager.largeMemoryClass)
        }
        jsonObject.put("app_memory_info", appMemoryInfo)
    }

    /**
     * Debug.MemoryInfo reports kilobytes; values wrapped in kbToBytes are stored as bytes.
     */
    fun addMemoryInfo(jsonObject: JSONObject) {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        val memInfoJson = JSONObject()
        memInfoJson.put("dalvikPrivateDirty", kbToBytes(memoryInfo.dalvikPrivateDirty))
        memInfoJson.put("dalvikPss", kbToBytes(memoryInfo.dalvikPss))
        memInfoJson.put("dalvikSharedDirty", kbToBytes(memoryInfo.dalvikSharedDirty))
        memInfoJson.put("nativePrivateDirty", kbToBytes(memoryInfo.nativePrivateDirty))
        memInfoJson.put("nativePss", kbToBytes(memoryInfo.nativePss))
        memInfoJson.put("nativeSharedDirty", kbToBytes(memoryInfo.nativeSharedDirty))
        memInfoJson.put("otherPrivateDirty", kbToBytes(memoryInfo.otherPrivateDirty))
        memInfoJson.put("otherPss", kbToBytes(memoryInfo.otherPss))
        memInfoJson.put("otherSharedDirty", memoryInfo.otherSharedDirty)
        memInfoJson.put("totalPrivateClean", memoryInfo.totalPrivateClean)
        memInfoJson.put("totalPrivateDirty", memoryInfo.totalPrivateDirty)
        memInfoJson.put("totalPss", kbToBytes(memoryInfo.totalPss))
        memInfoJson.put("totalSharedClean", memoryInfo.totalSharedClean)
        memInfoJson.put("totalSharedDirty", kbToBytes(memoryInfo.totalSharedDirty))
        memInfoJson.put("totalSwappablePss", kbToBytes(memoryInfo.totalSwappablePss))
        jsonObject.put("memory_info", memInfoJson)
    }

    /**
     * Counts Unicode space characters such as the no-break space, which Character.isWhitespace
     * alone rejects.
     */
    fun isBlankChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

    /**
     * asList returns a view backed by the array, so writes to the array show through the
     * collection.
     */
    fun wrapArray(array: Array<*>): Collection<*> = array.asList()

    /**
     * Gives a capacity that holds the given count under a 0.75 load factor. Negative input is
     * returned unchanged, 2 gives 3, and 10 gives (int)(10 / 0.75 + 1) = 14.
     */
    fun newCapacity(capacity: Int): Int {
        return when {
            capacity < 0 -> capacity
            capacity < 3 -> capacity + 1
            // From 1073741824 upward the result is Int.MAX_VALUE.
            capacity < 1073741824 -> (capacity.toFloat() / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }

    fun singletonMapOf(pair: Pair<*, *>): Map<*, *> = Collections.singletonMap(pair.first, pair.second)

    /**
     * Returns a value from first to last inclusive and throws IllegalArgumentException on an empty
     * range.
     */
    fun randomInRange(random: Random, intRange: IntRange): Int {
        val first = intRange.first
        val last = intRange.last
        return if (!intRange.isEmpty()) {
            if (last < Int.MAX_VALUE) {
                random.nextInt(first, last + 1)
            } else if (first > Int.MIN_VALUE) {
                // When last is Int.MAX_VALUE, last + 1 would overflow, so the bounds shift down by
                // one and the result back up. For 5..Int.MAX_VALUE it draws from 4 until
                // Int.MAX_VALUE exclusive, then adds 1.
                random.nextInt(first - 1, last) + 1
            } else {
                random.nextInt()
            }
        } else {
            throw IllegalArgumentException("Cannot get random in empty range: $intRange")
        }
    }

    /**
     * Grows an accumulator that is null, a single value or an ArrayList. null plus a gives a, a
     * plus b gives [a, b], and a list gets b appended in place. A single value that is itself an
     * ArrayList is treated as the list.
     */
    fun addToList(list: Any?, value: Any?): Any? {
        return if (list == null) {
            value
        } else if (list is ArrayList<*>) {
            (list as ArrayList<Any?>).add(value)
            list
        } else {
            val arrayList = ArrayList<Any?>(4)
            arrayList.add(list)
            arrayList.add(value)
            arrayList
        }
    }

    /**
     * Reads to end of stream and leaves the stream open for the caller to close. The buffer starts
     * at the larger of 8192 and available().
     */
    fun readAllBytes(inputStream: InputStream): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream(maxOf(8192, inputStream.available()))
        val buffer = ByteArray(8192)
        var bytesRead = inputStream.read(buffer)
        // Loops until read returns -1; a read of 0 bytes writes nothing and continues.
        while (bytesRead >= 0) {
            byteArrayOutputStream.write(buffer, 0, bytesRead)
            bytesRead = inputStream.read(buffer)
        }
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * DispatchedContinuation keeps its own text. Other continuations get their identity hash
     * appended, so two instances with equal text stay distinguishable.
     */
    fun toSafeString(continuation: Continuation<*>): String {
        return if (continuation is DispatchedContinuation<*>) continuation.toString() else
            try {
                continuation.toString().plus("@").plus(hexIdentityHash(continuation))
            } catch (e: Throwable) {
                // If toString throws, the class name takes its place.
                continuation.javaClass.name.plus("@").plus(hexIdentityHash(continuation))
            }
    }

    /**
     * Negative input gives 0; 4 kB gives 4096 bytes. Multiplying as Long avoids Int overflow.
     */
    fun kbToBytes(kb: Int): Long = if (kb < 0) 0L else kb.toLong() * 1024L

    /**
     * A density of zero or below is replaced by 1, and 0.5 is added after dividing; 30 px at
     * density 3.0 gives 10.5.
     */
    fun pxToDp(px: Int, context: Context): Float {
        val density = context.resources.displayMetrics.density
        return px.toFloat() / (if (density <= 0.0f) 1.0f else density) + 0.5f
    }

    /**
     * Copies the first entry in the map's own iteration order; an empty map throws
     * NoSuchElementException.
     */
    fun firstEntryMap(map: Map<*, *>): Map<*, *> {
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value) as Map<*, *>
    }

    /**
     * Returns the cached name when it is non-empty and never throws; a failed or empty lookup
     * yields "" and is retried on the next call.
     */
    fun getProcessName(): String {
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName!!
        try {
            cachedProcessName = loadProcessName()
        } catch (t: Throwable) {
        }
        return cachedProcessName ?: ""
    }

    @JvmField
    var cachedProcessName: String? = null

    // Tries the API 28 call, then ActivityThread by reflection, then /proc/<pid>/cmdline
    fun loadProcessName(): String? {
        var pName: String? = null
        // processName is a second cache, separate from cachedProcessName, so later calls return
        // here without trying the sources again.
        if (!TextUtils.isEmpty(ClockSettings.processName)) {
            return ClockSettings.processName
        }
        var processName: String? = null
        // Application.getProcessName is only available from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                processName = Application.getProcessName()
            } catch (e: Exception) {
                pl.xj(e)
                processName = null
            }
        }
        ClockSettings.processName = processName
        if (!TextUtils.isEmpty(ClockSettings.processName)) {
            return ClockSettings.processName
        }
        try {
            // The class is loaded without initialising it, and the static currentProcessName is
            // invoked with a null receiver; a non-String result counts as no name.
            val getProcessName = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                .getDeclaredMethod("currentProcessName")
            getProcessName.isAccessible = true
            val invoke = getProcessName.invoke(null)
            ClockSettings.processName = if (invoke is String) invoke else null
        } catch (t: Throwable) {
            pl.xj(t)
            ClockSettings.processName = null
        }
        if (!TextUtils.isEmpty(ClockSettings.processName)) {
            return ClockSettings.processName
        }
        var bufferedReader: BufferedReader? = null
        try {
            // Single-byte iso-8859-1 decoding turns each byte of the file into one character.
            bufferedReader = BufferedReader(InputStreamReader(FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"))
            val builder = StringBuilder()
            while (true) {
                val read = bufferedReader.read()
                // Stops at the first NUL byte or at end of file, so only the first NUL-terminated
                // entry is kept.
                if (read <= 0) {
                    break
                }
                builder.append(read.toChar())
            }
            pName = builder.toString()
        } catch (t: Throwable) {
            // When the file could not be opened, null is stored and returned. A failure after
            // opening leaves pName null and falls through to close the reader.
            if (bufferedReader == null) {
                ClockSettings.processName = pName
                return ClockSettings.processName
            }
        }
        try {
            bufferedReader?.close()
        } catch (e: IOException) {
        }
        ClockSettings.processName = pName
        return ClockSettings.processName
    }

    /**
     * Holds the result of loadProcessName, including null when every source failed.
     */
    @JvmField
    var processName: String? = null
    @JvmField
    var lastSyncTime: Long = 0
}
