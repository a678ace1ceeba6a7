package app.diagnostics;

import android.content.Context;

import app.sdk.CrashType;
import app.state.FloatWindowModelProvider;

/**
 * The collector CrashContextAssembler builds per crash type: kind 0 Java, 1 native, 2 block.
 */
public final class TypedReportCollector extends ReportCollector {
    public TypedReportCollector(Context context, ActivityTrace activityTrace, FloatWindowModelProvider batteryState, int kind) {
        // Any kind other than 0 or 1 maps to BLOCK, so an unexpected kind still yields a block
        // collector.
        super(kind == 0 ? CrashType.JAVA : kind == 1 ? CrashType.NATIVE : CrashType.BLOCK, context, activityTrace, batteryState);
    }
}
