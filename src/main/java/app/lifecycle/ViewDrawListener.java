/*
 * Draw listener that FirstFrameWaiter attaches to one view; each draw posts a ViewDrawTask to the
 * main looper, so the unblocking and the listener's own removal happen outside onDraw.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final FirstFrameWaiter owner;
    public final View view;

    public ViewDrawListener(FirstFrameWaiter waiter, View view) {
        this.owner = waiter;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        ViewDrawTask viewDrawTask = new ViewDrawTask(this, this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(viewDrawTask);
    }
}
