package app.ads

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads2.AdSdkState
import app.settings.SettingsFlags
import com.google.gson.Gson
import com.callato.ads.AdNative
import com.callato.widgets.provider.BaseWidgetProvider
import entity.WidgetConfig
import kotlin.jvm.internal.Lambda

/**
 * The meaning of payload and target depends on kind. Kind 0 logs an ad error and runs target. Kind
 * 1 runs payload, or target when AdSdkState is not initialized. Kinds 2 and 4 build a layout.
 * Kind 5 updates widgets. Other kinds do nothing.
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
                    post(androidx.core.content.res.BannerLoadTask(8, adNative, this))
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

                SettingsFlags.provider.log(adNative.logTag, "showAd Error:" + e.message)

                (targetRef as Function0<*>).invoke()

                return unit
            }
            1 -> {
                if (!AdSdkState.initialized) {
                    SettingsFlags.provider.log(">>>PangolinAdTool", "showSplashAd not init")

                    (targetRef as Function0<*>).invoke()
                } else (payloadRef as Function0<*>).invoke()

                return unit
            }
            2 -> return createLayout(arg as Context)
            4 -> return createLayout(arg as Context)
            5 -> {
                val items = arg as List<*>
                val provider = payloadRef as BaseWidgetProvider
                val context = targetRef as Context

                // Each item must be a WidgetConfig, or the cast throws ClassCastException and stops
                // later updates.
                for (item in items) {
                    val widget = item as WidgetConfig

                    SettingsFlags.provider.log("小组件:" + Gson().toJson(widget))

                    provider.updateWidget(widget, context, AppWidgetManager.getInstance(context))
                }

                return unit
            }
            // Kinds 3, 6 and 7 (a gated flag and two pending-task removals merged in here) lost
            // their callers and types; they do nothing.
            else -> return unit
        }
    }
}
