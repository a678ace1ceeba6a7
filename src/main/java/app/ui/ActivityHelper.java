package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.d;

public final class ActivityHelper {
    /**
     * Paints the status bar white. The light flag keeps its icons visible against that colour.
     */
    public static void applyLightStatusBar(Activity activity) {
        int i = Color.parseColor("#FFFFFF");
        d.t(activity, "activity");
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // 8192: light status bar, so the status bar icons are drawn dark
        decorView.setSystemUiVisibility(8192);
        window.setStatusBarColor(i);
    }
}
