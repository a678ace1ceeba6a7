/*
 * Records activity lifecycle history for crash reports. When the given context is an Application,
 * the constructor registers a lifecycle tracker that receives this instance, so the public fields
 * are the state shared between that tracker and report code. Report code reads the last-event
 * names and times directly, and turns the paired alive and finished lists into JSON arrays of
 * name/time objects through timeEntry.
 */
package app.diagnostics;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.component.utils.pl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final  class ActivityTrace {

    /**
     * These are parallel lists: the name at index i pairs with the time at index i in
     * aliveActivityTimes, and the getter relies on equal lengths and Long times.
     */
    public final ArrayList aliveActivityNames = new ArrayList();
    public final ArrayList aliveActivityTimes = new ArrayList();

    public Application application;

    public String createActivity = null;
    public String startActivity = null;
    public String resumeActivity = null;
    public String pauseActivity = null;
    public String stopActivity = null;

    public long createTime = 0;
    public long startTime = 0;
    public long resumeTime = 0;
    public long pauseTime = 0;
    public long stopTime = 0;

    public final Context context;
    /**
     * Paired index by index with finishActivityTimes, in the same way as the alive lists.
     */
    public final ArrayList finishActivityNames = new ArrayList();

    public final ArrayList finishActivityTimes = new ArrayList();

    public int activityCount = 0;
    public boolean isInForeground = false;

    /**
     * With a non-Application context, application stays null and no callbacks are registered here,
     * so the fields change only if other code writes them.
     */
    public ActivityTrace(Context context) {
        ActivityLifecycleTracker callbacks = new ActivityLifecycleTracker(this);
        this.context = context;
        if (context instanceof Application) {
            this.application = (Application) context;
        }

        if (this.application != null) {
            this.application.registerActivityLifecycleCallbacks(callbacks);
        }

    }

    /**
     * org.json drops a key when it is given a null value. timeEntry(null, 0) therefore yields
     * {"time":0} with no "name".
     */
    public static JSONObject timeEntry(String name, long time) {
        JSONObject object = new JSONObject();

        try {
            object.put("name", name);
            object.put("time", time);
        } catch (JSONException e) {
            pl.xj(e);
        }
        return object;
    }


    /**
     * Returns an empty array when no finished activities are recorded. If the times list is
     * shorter or holds a non-Long, the catch returns the entries built so far; for example, three
     * names and two times give a two-entry array.
     */
    public final JSONArray getFinishActivities() {
        JSONArray array = new JSONArray();
        if (this.finishActivityNames == null || this.finishActivityNames.isEmpty()) {
            return array;
        }
        for (int i = 0; i < this.finishActivityNames.size(); i++) {
            try {
                array.put(timeEntry((String) this.finishActivityNames.get(i), ((Long) this.finishActivityTimes.get(i)).longValue()));
            } catch (Throwable th) {
                return array;
            }
        }
        return array;
    }


    /**
     * Works like getFinishActivities over the alive lists, with the same early return of a partial
     * array when the two lists don't match.
     */
    public final JSONArray getAliveActivities() {
        JSONArray array = new JSONArray();
        if (this.aliveActivityNames == null || this.aliveActivityNames.isEmpty()) {
            return array;
        }
        for (int i = 0; i < this.aliveActivityNames.size(); i++) {
            try {
                array.put(timeEntry((String) this.aliveActivityNames.get(i), ((Long) this.aliveActivityTimes.get(i)).longValue()));
            } catch (Throwable th) {
                return array;
            }
        }
        return array;
    }
}
