/*
 * Wraps a caller-supplied string in a tagged event, passes it to CrashContextAssembler.instance as
 * a CUSTOM_JAVA crash, then sends the event's JSON payload from a newly started thread. Any
 * failure inside run is swallowed, so the caller never learns whether a report went out.
 */
package app.crash;

import com.bytedance.sdk.component.tf.u.w_2;

import java.util.UUID;

import org.json.JSONObject;

import app.diagnostics.CrashContextAssembler;
import data.stream.TaggedWrapper;
import app.report.ReportSender;
import app.sdk.CrashType;
import app.task.SendTask;

public final class CrashReportTask implements Runnable, Comparable {
    public final String data;
    public final int priority;

    public CrashReportTask(String str) {
        this.data = str;
        this.priority = 2;
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    @Override
    public final void run() {
        int i = 14;
        try {
            TaggedWrapper event = new TaggedWrapper(i, 0);
            event.putJson("data", data);
			event.putJson("userdefine", 1);
            if (CrashContextAssembler.instance != null) {
				CrashContextAssembler
					.instance
					.dispatch(CrashType.CUSTOM_JAVA, event);
			} else {
                // This throw is caught below, so no report is sent while
                // CrashContextAssembler.instance is null.
                throw new IllegalArgumentException("CrashContextAssembly not init")  ;
            }
            ReportSender sender = ReportSender.getInstance();
            // If the payload is not a JSONObject, this cast throws, and run ends silently like
            // every other failure here. A null or empty payload is never sent.
            JSONObject json = (JSONObject) event.payload;
            if (json != null) {
                if (json.length() != 0) {
					com.bytedance.sdk.component.tf.u.w_2 thread =
						new w_2(
							new SendTask(
								2,
								sender,
								json),
							"hreadExecutor");
					thread.start();
                }
            }
        } catch (Throwable ignored) {
		}
    }

    /**
     * Returns 1 when this task's a.b value is smaller and -1 when it is larger, so tasks with
     * larger values sort first. An argument that is not a CrashReportTask throws
     * ClassCastException.
     */
    public final int comparePriority(Object obj) {
        CrashReportTask other = (CrashReportTask) obj;
        int b = com.bytedance.sdk.component.widget.recycler.a.b(this.priority);
        int b2 = com.bytedance.sdk.component.widget.recycler.a.b(other.priority);
        if (b < b2) {
            return 1;
        }
        if (b > b2) {
            return -1;
        }
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        return comparePriority(obj);
    }
}
