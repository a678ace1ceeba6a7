package app.lifecycle;

import android.app.Activity;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Watches each attached activity until the first frame is drawn (ViewDrawListener, ViewDrawTask),
 * after which hardware bitmaps are allowed and no more activities are watched.
 */
public final class FirstFrameWaiter implements ActivityAttachListener {
    /**
     * Weak keys so an activity destroyed before its first frame is not kept alive.
     */
    public final Set<Activity> pendingActivities = Collections.newSetFromMap(new WeakHashMap<>());
    public volatile boolean isFirstFrameDrawn;

    @Override
    public void onAttach(Activity act) {
        // add is false for an activity already watched, so each decor view gets one draw listener.
        if (isFirstFrameDrawn || !pendingActivities.add(act)) {
            return;
        }
        View view = act.getWindow().getDecorView();
        view.getViewTreeObserver().addOnDrawListener(new ViewDrawListener(this, view));
    }
}
