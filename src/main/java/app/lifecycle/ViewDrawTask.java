/*
 * Runs after a draw and unblocks hardware bitmaps in HardwareConfigState. It also marks the
 * FirstFrameWaiter's first frame as drawn, detaches the draw listener from the view and clears the
 * waiter's pending activities.
 */
package app.lifecycle;

import android.view.ViewTreeObserver;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

public final class ViewDrawTask implements Runnable {
    public final ViewDrawListener owner;
    public final ViewTreeObserver.OnDrawListener listener;

    public ViewDrawTask(ViewDrawListener viewListener, ViewTreeObserver.OnDrawListener onDrawListener) {
        this.owner = viewListener;
        this.listener = onDrawListener;
    }

    @Override
    public final void run() {
        HardwareConfigState configState = HardwareConfigState.getInstance();
        configState.getClass();
        configState.unblockHardwareBitmaps();
        ViewDrawListener viewDrawListener = this.owner;
        viewDrawListener.owner.isFirstFrameDrawn = true;
        // The listener removed is the one passed in, which ViewDrawListener sets to itself.
        viewDrawListener.view.getViewTreeObserver().removeOnDrawListener(this.listener);
        this.owner.owner.pendingActivities.clear();
    }
}
