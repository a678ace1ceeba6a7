package app.ads

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import base.DebugLog
import com.google.gson.Gson
import com.callato.ads.AdNative
import com.callato.widgets.provider.BaseWidgetProvider
import gate.AccessGate
import handler.HandlerScheduler
import kotlin.jvm.internal.Lambda
import pangolin.PangolinAdTool
import app.sdk.Logger
import sync.PendingQueue
import widget.WidgetItem

/**
 * The meaning of payload and target depends on kind. Kind 0 logs an ad error and runs target. Kind
 * 1 runs payload, or target when PangolinAdTool is not initialized. Kinds 2 and 4 build a layout.
 * Kind 3 forwards a flag. Kind 5 updates widgets. Kind 6 and above remove a pending task.
 */
internal class AdCallback(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Same fields with the argument order reversed.
     */
    constructor(target: Any?, payload: Any?, kind: Int) : this(kind, payload, target)

    /**
     * The layout's Context comes from payload for kind 2 and from target otherwise, never from the
     * argument. Kind 2 fills the parent in both directions, while the other kinds fill the width
     * and wrap the height.
     */
    private fun createLayout(context: Context): FrameLayout {
        return when (kind) {
            2 -> {
                return FrameLayout(payload as Context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    @Suppress("UNCHECKED_CAST")
                    (target as Function1<FrameLayout, *>).invoke(this)
                }
            }
            else -> {
                val adNative = payload as AdNative

                return FrameLayout(target as Activity).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -2)

                    // Posted work runs on the UI thread only once the view is attached.
                    post(androidx.core.content.res.a(8, adNative, this))
                }
            }
        }
    }

    override operator fun invoke(arg: Any?): Any {
        val unit = Unit
        val targetRef = target
        val payloadRef = payload

        when (kind) {
            0 -> {
                val e = arg as Error

                val adNative = payloadRef as AdNative

                Logger.log(adNative.logTag, "showAd Error:" + e.message)

                (targetRef as Function0<*>).invoke()

                return unit
            }
            1 -> {
                if (!PangolinAdTool.initialized) {
                    Logger.log(">>>PangolinAdTool", "showSplashAd not init")

                    (targetRef as Function0<*>).invoke()
                } else (payloadRef as Function0<*>).invoke()

                return unit
            }
            2 -> return createLayout(arg as Context)
            3 -> {
                val enabled = arg as Boolean

                // When the gate is closed, the state is set to true whatever enabled was.
                if (AccessGate.isOpen()) {
                    @Suppress("UNCHECKED_CAST")
                    val callback = payloadRef as Function1<Boolean, *>?

                    callback?.invoke(enabled)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (targetRef as MutableState<Boolean>).value = true
                }

                return unit
            }
            4 -> return createLayout(arg as Context)
            5 -> {
                val items = arg as List<*>
                val provider = payloadRef as BaseWidgetProvider
                val context = targetRef as Context

                // Each item must be a WidgetItem, or the cast throws ClassCastException and stops
                // later updates.
                for (item in items) {
                    val widget = item as WidgetItem

                    DebugLog.log("小组件:" + Gson().toJson(widget))

                    provider.updateWidget(widget, context, AppWidgetManager.getInstance(context))
                }

                return unit
            }
            else -> {
                // Kind 6 removes target from the scheduler's handler, and any higher kind removes
                // it from the PendingQueue.
                when (kind) {
                    6 -> (payloadRef as HandlerScheduler).handler.removeCallbacks(targetRef as Runnable)
                    else -> (payloadRef as PendingQueue).remove(targetRef)
                }

                return unit
            }
        }
    }
}
