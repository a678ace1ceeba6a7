// Stand-in for an internal class of the ByteDance ad SDK (used by SplashViewFactory), which no
// reachable registry serves: only what the app calls.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** New views carrying the given id, and RelativeLayout params with one rule. */
public final class ViewCreator {
    private ViewCreator() {
    }

    public static LinearLayout newLinearLayout(Context context, int id) {
        LinearLayout view = new LinearLayout(context);
        view.setId(id);
        return view;
    }

    public static ImageView newImageView(Context context, int id) {
        ImageView view = new ImageView(context);
        view.setId(id);
        return view;
    }

    public static TextView newTextView(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        return view;
    }

    public static RelativeLayout.LayoutParams newRelativeParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }
}
