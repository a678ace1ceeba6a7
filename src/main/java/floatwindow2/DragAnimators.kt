package floatwindow2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.WindowManager
import com.lzf.easyfloat.widget.ParentFrameLayout

/**
 * Moves the window along one axis to each animated value of the edge snap. A window already
 * removed from wm ends the animation.
 */
internal class DragAnimatorUpdateListener(
    private val isHorizontal: Boolean,
    private val params: WindowManager.LayoutParams,
    private val wm: WindowManager,
    private val floatView: ParentFrameLayout,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        try {
            // Animated values must be Ints; any other type throws ClassCastException, which is not
            // caught here.
            if (isHorizontal) params.x = animation.animatedValue as Int else params.y = animation.animatedValue as Int
            wm.updateViewLayout(floatView, params)
        } catch (e: IllegalArgumentException) {
            animator.cancel()
        }
    }
}

/**
 * Marks the drag handler's config as animating while the edge snap runs, so touches are ignored
 * until it ends.
 */
internal class DragAnimatorListener(
    private val handler: FloatDragHandler,
    private val floatView: ParentFrameLayout,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        handler.config.isAnim = true
    }

    /**
     * cancel also reaches onAnimationEnd, so a cancelled snap does not leave touches blocked.
     */
    override fun onAnimationEnd(animation: Animator) {
        handler.config.isAnim = false
    }
}
