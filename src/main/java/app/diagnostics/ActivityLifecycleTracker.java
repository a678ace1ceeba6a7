/*
 * Keeps an ActivityTrace current from the application's activity callbacks. It records the last
 * activity and time of each lifecycle stage and keeps a running count of started activities, which
 * sets the foreground flag. It also keeps parallel lists of live and finished activities with
 * their times.
 */
package app.diagnostics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Records activity lifecycle events into an ActivityTrace.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final ActivityTrace trace;

    public ActivityLifecycleTracker(ActivityTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        trace.createActivity = activity.getClass().getName();
        trace.createTime = System.currentTimeMillis();
        // The name and time lists are parallel; each pair added here is removed by the same index
        // when the activity is destroyed.
        trace.aliveActivityNames.add(trace.createActivity);
        trace.aliveActivityTimes.add(trace.createTime);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trace.startActivity = activity.getClass().getName();
        trace.startTime = System.currentTimeMillis();
        // Started minus stopped. With two activities started and one stopped, the count is 1 and
        // the app stays in the foreground; it counts as background only at 0.
        trace.activityCount++;
        trace.isInForeground = trace.activityCount > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trace.resumeActivity = activity.getClass().getName();
        trace.resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        trace.pauseActivity = activity.getClass().getName();
        trace.pauseTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        trace.stopActivity = activity.getClass().getName();
        trace.stopTime = System.currentTimeMillis();
        trace.activityCount--;
        trace.isInForeground = trace.activityCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String name = activity.getClass().getName();
        // Matches by class name, so when two live instances share a class, the first recorded
        // entry is the one removed.
        int i = trace.aliveActivityNames.indexOf(name);
        // A destroy with no recorded create leaves the live lists alone but is still added to the
        // finished lists.
        if (i >= 0) {
            trace.aliveActivityNames.remove(i);
            trace.aliveActivityTimes.remove(i);
        }
        trace.finishActivityNames.add(name);
        trace.finishActivityTimes.add(System.currentTimeMillis());
    }
}
