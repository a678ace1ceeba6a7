package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's own small helpers: orientation, starting activities, px to dp, quiet close, stack
 * trace text and the activity behind a context.
 */
public final class AppUtils {
    /** The current orientation: 1 portrait, 2 landscape. */
    public static int orientation(Context context) {
        // 0 when the orientation is undefined.
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * An Activity context starts the new activity in its own task, so no new-task flag is needed.
     */
    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * 300 px at density 2.0 gives 150 dp.
     */
    public static float pxToDp(int px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * A null closeable is a no-op. Any exception from close, unchecked ones too, is dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns the full printed trace, including causes, as one string.
     */
    public static String stackTraceText(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** The activity a (possibly wrapped) context belongs to. */
    public static Activity findActivity(Context context) {
        // An application context unwraps to a base that is not a wrapper, so it ends in the
        // exception.
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                throw new IllegalStateException("Context is not an Activity");
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
