/*
 * Turns touch events on a floating window into drags. A press measures the screen and computes the
 * allowed x and y bounds. Each move shifts the window by the finger's delta, clamped to those
 * bounds. A release may animate the window to an edge. What happens at the edges, during a move or
 * after release, is chosen by the ordinal of config.sidePattern. The window position lives in the
 * passed LayoutParams, which are changed in place and pushed through WindowManager, so each event
 * reads the position the previous one wrote. The bounds are set only on ACTION_DOWN, so moves and
 * releases rely on a preceding press.
 */
package floatwindow2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.widget.CommonUtils
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.widget.ParentFrameLayout
import kotlin.math.max
import kotlin.math.min

/**
 * Description: 拖动手势监听
 *
 */
internal class FloatDragHandler(val context: Context, val config: FloatConfig) {

    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Raw coordinates of the last applied event, set on press and after each move, so move deltas
     * are incremental.
     */
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f

    /**
     * Allowed range for the window's x and y, computed on press from the config borders, the
     * screen size and the view size.
     */
    private var minX = 0
    private var maxX = 0
    private var minY = 0
    private var maxY = 0
    /**
     * Scratch distances shared by the move and release branches, with different meanings in each.
     */
    private var leftDistance = 0
    private var topDistance = 0
    private var rightDistance = 0
    private var bottomDistance = 0
    private var minHorizontalDistance = 0
    private var minVerticalDistance = 0
    /**
     * Status bar height when the window's y origin lies below the status bar, otherwise 0.
     */
    private var statusBarHeight = 0
    private var maxBottomY = 0
    private val visibleFrame = Rect()
    /**
     * Reused buffer filled by getLocationOnScreen on each press.
     */
    private val location = IntArray(2)

    @SuppressLint("ClickableViewAccessibility")
    fun onTouch(
        touchView: View,
        floatView: ParentFrameLayout,
        event: MotionEvent,
        wm: WindowManager,
        params: WindowManager.LayoutParams
    ) {
        config.callbacks
        config.floatCallbacks?.builder
        // While dragging is disabled or an animation runs, the event is dropped and isDrag is
        // reset, so a later release does not snap.
        if (!config.dragEnable || config.isAnim) {
            config.isDrag = false
            return
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                config.isDrag = false
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY

                val wm2 = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayMetrics = DisplayMetrics()
                wm2.defaultDisplay.getRealMetrics(displayMetrics)
                // For example, a landscape width of 2400 with a 130 px navigation bar gives 2270.
                screenWidth = when (context.resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        // 竖屏
                        displayMetrics.widthPixels
                    }
                    else -> {
                        // 横屏
                        displayMetrics.widthPixels -  CommonUtils.getVisibleNavigationBarHeight(context)//减去水平方向导航栏的大小
                    }
                }
                val realScreenSize = CommonUtils.getRealScreenSize(context)
                val realWidth = realScreenSize.x
                val realHeight = realScreenSize.y
                // Height loses the navigation bar only when the real size is taller than wide; for
                // example, 1080x2400 with a 130 px bar gives 2270.
                screenHeight = if (realWidth > realHeight) {
                    realHeight
                } else {
                    realHeight -  CommonUtils.getVisibleNavigationBarHeight(context)//减去竖直方向导航栏的大小
                }

                floatView.getLocationOnScreen(location)
                // If the view sits lower on screen than params.y says, the window's y is measured
                // from below the status bar, so that height counts against the bottom limit.
                statusBarHeight = if (location[1] > params.y) {
                    CommonUtils.getStatusBarHeight(floatView)
                } else {
                    0
                }
                // This is the lowest y that keeps the whole view on screen; for example, 2270 -
                // 200 view - 60 status bar = 2010.
                maxBottomY = screenHeight - floatView.height - statusBarHeight

                // maxX keeps the right side inside the smaller of the screen width and
                // rightBorder; for example, min(1080, 2000) - 200 = 880.
                minX = max(0, config.leftBorder)
                maxX = min(screenWidth, config.rightBorder) - floatView.width
                // The top border shifts by the status bar height according to showPattern and
                // immersionStatusBar. An immersive window outside CURRENT_ACTIVITY gets a negative
                // minY when topBorder is below the status bar height.
                minY = if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                    if (config.immersionStatusBar) config.topBorder else config.topBorder + CommonUtils.getStatusBarHeight(floatView)
                } else {
                    if (config.immersionStatusBar) config.topBorder - CommonUtils.getStatusBarHeight(floatView) else config.topBorder
                }
                // maxY is the smaller of maxBottomY and bottomBorder minus the view height, with
                // the same status bar shifts as minY.
                maxY = if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                    if (config.immersionStatusBar) min(
                        maxBottomY,
                        config.bottomBorder - floatView.height
                    ) else min(
                        maxBottomY,
                        config.bottomBorder + CommonUtils.getStatusBarHeight(floatView) - floatView.height
                    )
                } else {
                    if (config.immersionStatusBar) min(
                        maxBottomY,
                        config.bottomBorder - CommonUtils.getStatusBarHeight(floatView) - floatView.height
                    ) else min(maxBottomY, config.bottomBorder - floatView.height)
                }
            }
            MotionEvent.ACTION_MOVE -> {

                val mx = event.rawX - touchDownRawX
                val my = event.rawY - touchDownRawY

                // 未开始拖动时忽略过小的移动
                if (!config.isDrag && mx * mx + my * my < 9 * 9) return

                // Until a drag starts, the delta is measured from the press point. For example,
                // 5,6 gives 61, which is under 81 and ignored, while 6,7 gives 85 and starts the
                // drag.
                config.isDrag = true
                var tempX = params.x + mx.toInt()
                var tempY = params.y + my.toInt()

                // x is clamped into [minX, maxX]. If maxX is below minX, the first branch wins and
                // x ends at minX.
                tempX = when {
                    tempX < minX -> minX
                    tempX > maxX -> maxX
                    else -> tempX
                }
                // In CURRENT_ACTIVITY without immersion, y is first raised to the status bar
                // height, before the general clamp below.
                if (config.showPattern == ShowPattern.CURRENT_ACTIVITY
                    && tempY < CommonUtils.getStatusBarHeight(floatView)
                    && !config.immersionStatusBar
                ) {
                    tempY = CommonUtils.getStatusBarHeight(floatView)
                }
                // The branches are tried in order. A negative y is reached only when minY is
                // negative too; it is floored at -statusBarHeight with immersion and set to 0
                // without.
                tempY = when {
                    tempY < minY -> minY
                    tempY < 0 -> if (config.immersionStatusBar) {
                        if (tempY < -statusBarHeight) -statusBarHeight else tempY
                    } else 0
                    tempY > maxY -> maxY
                    else -> tempY
                }
                // 按 sidePattern 的序号处理
                when (config.sidePattern.ordinal) {
                    // Ordinals 1 to 4 pin one coordinate to the left edge, the right edge, 0 or
                    // maxBottomY, overriding the clamped value.
                    1 -> {
                        tempX = 0
                        updateViewLayout(floatView, tempX, tempY, params, wm)
                    }
                    2 -> {
                        tempX = screenWidth - floatView.width
                        updateViewLayout(floatView, tempX, tempY, params, wm)
                    }
                    3 -> {
                        tempY = 0
                        updateViewLayout(floatView, tempX, tempY, params, wm)
                    }
                    4 -> {
                        tempY = maxBottomY
                        updateViewLayout(floatView, tempX, tempY, params, wm)
                    }
                    5 -> {
                        // The window snaps to the half the finger is in; for example, rawX 600 on
                        // a 1080 screen gives 1200 > 1080, so it goes to the right edge.
                        if ((event.rawX * 2) > screenWidth) {
                            tempX = screenWidth - floatView.width
                        } else {
                            tempX = 0
                        }
                        updateViewLayout(floatView, tempX, tempY, params, wm)
                    }
                    6 -> {
                        if (((event.rawY - visibleFrame.top) * 2) > screenHeight) {
                            tempY = maxBottomY
                        } else {
                            tempY = 0
                        }
                        updateViewLayout(floatView, tempX, tempY, params, wm)
                    }
                    7 -> {
                        // The window snaps to the edge nearest the finger. For example, rawX 100
                        // on a 1080 screen gives 100 against 980, and left wins if the nearer
                        // vertical distance exceeds 100.
                        leftDistance = event.rawX.toInt()
                        rightDistance = screenWidth - event.rawX.toInt()
                        topDistance = event.rawY.toInt() - visibleFrame.top
                        bottomDistance = screenHeight + visibleFrame.top - event.rawY.toInt()
                        minHorizontalDistance = min(leftDistance, rightDistance)
                        minVerticalDistance = min(topDistance, bottomDistance)

                        // A tie between the horizontal and vertical distances goes to the vertical
                        // branch.
                        if (minHorizontalDistance < minVerticalDistance) { //横向移动
                            if (leftDistance == minHorizontalDistance) tempX = 0
                            else tempX = screenWidth - floatView.width
                            updateViewLayout(floatView, tempX, tempY, params, wm)
                        } else { //纵向移动
                            if (topDistance == minVerticalDistance) tempY = 0
                            else tempY = maxBottomY
                            updateViewLayout(floatView, tempX, tempY, params, wm)
                        }
                    }
                    else -> updateViewLayout(floatView, tempX, tempY, params, wm)
                }
                config.callbacks
                config.floatCallbacks?.builder
                // The reference point moves to this event, so the next delta counts only new
                // movement.
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A release without a drag counts as a tap and leaves the window where it is.
                if (!config.isDrag) return
                config.callbacks
                config.floatCallbacks?.builder
                // Here the distances run from the window position to the press-time bounds, not
                // from the finger to the screen edges as in the move branch.
                leftDistance = params.x - minX
                rightDistance = maxX - params.x
                topDistance = params.y - minY
                bottomDistance = maxY - params.y
                minHorizontalDistance = min(leftDistance, rightDistance)
                minVerticalDistance = min(topDistance, bottomDistance)
                var tempX = 0
                var tempY = 0
                var isHorizontal = true

                // 按 sidePattern 的序号处理
                when (config.sidePattern.ordinal) {
                    // Ordinals 8 to 11 fix one edge. Ordinal 9 gives params.x + (maxX - params.x),
                    // which is maxX.
                    8 -> {
                        tempX = minX
                    }
                    9 -> {
                        tempX = params.x + rightDistance
                    }
                    10 -> {
                        tempY = minY
                        isHorizontal = false
                    }
                    11 -> {
                        tempY = maxY
                        isHorizontal = false
                    }
                    // Ordinal 12 picks the nearer horizontal bound, with ties going right; ordinal
                    // 13 does the same vertically, with ties going to maxY.
                    12 -> {
                        if (leftDistance < rightDistance) tempX = minX
                        else tempX = params.x + rightDistance
                        tempY = params.y
                    }
                    13 -> {
                        if (topDistance < bottomDistance) tempY = minY
                        else tempY = maxY
                        tempX = params.x
                        isHorizontal = false
                    }
                    14 -> {
                        // For example, left 50, right 700, top 300 and bottom 900 give 50 < 300,
                        // so x animates to minX.
                        if (minHorizontalDistance < minVerticalDistance) {
                            if (leftDistance < rightDistance) tempX = minX
                            else tempX = params.x + rightDistance
                            tempY = params.y
                        } else {
                            if (topDistance < bottomDistance) tempY = minY
                            else tempY = maxY
                            tempX = params.x
                            isHorizontal = false
                        }
                    }
                    else -> {
                        config.callbacks
                        config.floatCallbacks?.builder
                        // Any other ordinal ends the release without snapping.
                        return
                    }
                }
                // Only the axis chosen by isHorizontal animates, from the current coordinate to
                // its target; the other target is unused.
                val animator = ValueAnimator.ofInt(if (isHorizontal) params.x else params.y, if (isHorizontal) tempX else tempY)
                animator.addUpdateListener(DragAnimatorUpdateListener(isHorizontal,params, wm, floatView, animator))
                animator.addListener(DragAnimatorListener(this,floatView,1))
                animator.start()
            }
            else -> {
            }
        }
    }

    /**
     * The position is stored in the shared LayoutParams before they are pushed, so later moves and
     * the release read it back from params.
     */
    private fun updateViewLayout(
        floatView: ParentFrameLayout,
        x: Int,
        y: Int,
        params: WindowManager.LayoutParams,
        wm: WindowManager
    ) {
        params.x = x
        params.y = y
        wm.updateViewLayout(floatView, params)
    }

}
