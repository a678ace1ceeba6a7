// Stand-in for EasyFloat's com.lzf.easyfloat.widget.ParentFrameLayout (EasyFloat is not served by any reachable registry):
// the window's root; it hands every touch to the listener and swallows it while dragging.
package com.lzf.easyfloat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.lzf.easyfloat.data.FloatConfig

open class ParentFrameLayout @JvmOverloads constructor(
    context: Context,
    val config: FloatConfig,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var touchListener: ((MotionEvent) -> Unit)? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        touchListener?.invoke(event)
        return config.isDrag || super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchListener?.invoke(event)
        return config.isDrag || super.onTouchEvent(event)
    }
}
