// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat, not served by any reachable registry): a small
// working replacement with only what the app calls. show() adds the layout, wrapped in a
// ComposeParentFrameLayout, to the WindowManager; touches go to the app's FloatDragHandler.
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.permission.PermissionUtils
import com.lzf.easyfloat.widget.ComposeParentFrameLayout
import com.lzf.easyfloat.widget.ParentFrameLayout
import floatwindow2.FloatDragHandler

object EasyFloat {
    class FloatWindow(val view: ParentFrameLayout, val params: WindowManager.LayoutParams, val wm: WindowManager) {
        val config get() = view.config

        // As EasyFloat's setVisible: records needShow and shows or hides the window's root.
        fun setVisibility(visibility: Int, needShow: Boolean) {
            config.needShow = needShow
            view.visibility = visibility
        }
    }

    val floatWindows = HashMap<String?, FloatWindow>()

    @JvmStatic
    fun with(context: Context) = Builder(context)

    @JvmStatic
    fun isShow(tag: String? = null) = floatWindows.containsKey(tag)

    @JvmStatic
    fun getFloatWindow(tag: String? = null) = floatWindows[tag]

    @JvmStatic
    fun dismiss(tag: String? = null) {
        val window = floatWindows.remove(tag) ?: return
        // The window goes at once, without the exit animation EasyFloat runs before removing it.
        window.wm.removeView(window.view)
        window.view.config.floatCallbacks?.builder?.dismiss?.invoke()
    }

    class Builder(private val context: Context) {
        private val config = FloatConfig()

        fun setTag(tag: String?) = apply { config.floatTag = tag }

        fun setShowPattern(showPattern: ShowPattern) = apply { config.showPattern = showPattern }

        fun setLayout(view: View, invokeView: ((View) -> Unit)? = null) = apply {
            config.layoutView = view
            config.invokeView = invokeView?.let { { it(view) } }
        }

        fun setLayout(binding: ViewBinding, invokeView: ((ViewBinding) -> Unit)? = null) = apply {
            config.layoutView = binding.root
            config.invokeView = invokeView?.let { { it(binding) } }
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            config.floatCallbacks = FloatCallbacks().apply { this.builder = FloatCallbacks.Builder().apply(builder) }
        }

        fun show() {
            val created = config.floatCallbacks?.builder?.createdResult
            if (floatWindows.containsKey(config.floatTag)) {
                created?.invoke(false, "a window with tag ${config.floatTag} is shown", null)
                return
            }
            // FOREGROUND, BACKGROUND and ALL_TIME are handled alike: unlike EasyFloat, nothing
            // hides or reshows the window as the app leaves or enters the foreground.
            val inActivity = config.showPattern == ShowPattern.CURRENT_ACTIVITY
            // Without overlay permission this stub only reports failure, whereas EasyFloat asks
            // the user for it and shows the window once granted.
            if (!inActivity && !PermissionUtils.checkPermission(context)) {
                created?.invoke(false, "no overlay permission", null)
                return
            }
            val wm = (if (inActivity) context else context.applicationContext)
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = WindowManager.LayoutParams().apply {
                type = if (inActivity) WindowManager.LayoutParams.TYPE_APPLICATION
                else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                if (inActivity) token = (context as Activity).window.decorView.windowToken
                format = PixelFormat.RGBA_8888
                gravity = Gravity.START or Gravity.TOP
                flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            val root = ComposeParentFrameLayout(context, config)
            root.addView(config.layoutView)
            val drag = FloatDragHandler(context, config)
            root.touchListener = { drag.onTouch(root, root, it, wm, params) }
            config.invokeView?.invoke()
            wm.addView(root, params)
            floatWindows[config.floatTag] = FloatWindow(root, params, wm)
            created?.invoke(true, null, root)
        }
    }
}
