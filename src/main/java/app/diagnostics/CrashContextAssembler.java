/*
 * Holds one process-wide manager that turns a crash type into a report collector and lets that
 * collector fill the report. initialize gathers the shared inputs: the context, an ActivityTrace,
 * and a battery holder fed by a battery broadcast receiver. dispatch then builds a collector from
 * those inputs the first time each crash type is seen and caches it in a concurrent map, so
 * initialize must run before dispatch.
 */
package app.diagnostics;

import android.content.Context;
import android.content.IntentFilter;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.lifecycle.BatteryReceiver;
import app.sdk.CrashType;
import app.state.FloatWindowModelProvider;
import data.stream.TaggedWrapper;

public final class CrashContextAssembler {

    /**
     * Assigned only at the end of initialize, after every field is filled, so a thread that sees
     * it non-null sees a complete manager; volatile makes that write visible across threads.
     */
    public static volatile CrashContextAssembler instance;

    public Object view;
    public Object handlers;
    public Object activityTrace;
    public Object batteryState;
    public CrashContextAssembler(ParentFrameLayout view,
                              WindowManager.LayoutParams params,
                              WindowManager windowManager,
                              FloatConfig config) {
        this.view = view;
        this.handlers = params;
        this.activityTrace = windowManager;
        this.batteryState = config;
    }

    /**
     * Any call after the first returns at once, so the context from the first call is the one
     * kept.
     */
    public static void initialize(Context context) {
        if (instance != null) {
            return;
        }
        CrashContextAssembler manager = new CrashContextAssembler();
        manager.handlers = new ConcurrentHashMap();
        manager.view = context;
        manager.activityTrace = new ActivityTrace(context);
        FloatWindowModelProvider batteryHolder = new FloatWindowModelProvider();
        // A failed receiver registration is ignored; the holder is still stored and is what
        // collectors read battery data from.
        try {
            context.registerReceiver(new BatteryReceiver(batteryHolder),
                    new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Throwable th) {
        }
        manager.batteryState = batteryHolder;
        instance = manager;
    }

    /**
     * Looks up a cached collector for the crash type, and on a miss picks a kind by ordinal: 1
     * gives kind 0, 3 gives kind 1, 7 gives kind 2. Any other ordinal gets no collector, nothing
     * is cached, and the wrapper is returned unchanged. For example, two dispatches of a type with
     * ordinal 3 build one TypedReportCollector and reuse it.
     */
    public final TaggedWrapper dispatch(CrashType crashType, TaggedWrapper wrapper) {
        // The cast needs handlers to be the map created by initialize.
        Map map = (Map) handlers;
        ReportCollector reportCollector = (ReportCollector) map.get(crashType);
        if (reportCollector == null) {
          FloatWindowModelProvider provider =  (FloatWindowModelProvider) batteryState;
          int i =  crashType.ordinal();

          ActivityTrace activityTrace1 = (ActivityTrace)activityTrace;
          Context context = ( Context)view;
          switch (i) {
                case 1:
                    reportCollector = new TypedReportCollector(context,activityTrace1,provider,0);
                    break;
                case 3:
                    reportCollector = new TypedReportCollector(context,activityTrace1,provider,1);
                    break;
                case 7:
                    reportCollector = new TypedReportCollector(
                            context,activityTrace1,provider,2
                    );
                    break;
            }

            // Only built collectors are cached, so an unsupported type goes through the switch
            // again on each call.
            if (reportCollector != null) {
                map.put(crashType, reportCollector);
            }
        }
        if (reportCollector != null) {
            reportCollector.fillReport(wrapper);
        }
        return wrapper;
    }

    public CrashContextAssembler() {
    }
}
