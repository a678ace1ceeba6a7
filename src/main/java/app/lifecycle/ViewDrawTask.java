package app.lifecycle;

import android.view.ViewTreeObserver;

public final class ViewDrawTask implements Runnable {
    public final ViewDrawListener owner;
    public final ViewTreeObserver.OnDrawListener listener;

    public ViewDrawTask(ViewDrawListener viewListener, ViewTreeObserver.OnDrawListener onDrawListener) {
        this.owner = viewListener;
        this.listener = onDrawListener;
    }

    @Override
    public final void run() {
        s.v_2 configState = s.v_2.a();
        configState.getClass();
        d0.o_2.a();
        configState.d.set(true);
        ViewDrawListener viewDrawListener = this.owner;
        // Marks the first frame as drawn, then detaches the draw listener so this work runs once.
        viewDrawListener.owner.isFirstFrameDrawn = true;
        viewDrawListener.view.getViewTreeObserver().removeOnDrawListener(this.listener);
        // The waiter's view list is emptied once the first frame is seen.
        this.owner.owner.views.clear();
    }
}
