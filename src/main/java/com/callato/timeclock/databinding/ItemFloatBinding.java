/*
 * Binds the item_float layout used by the server-time floating window. inflate creates the tree
 * unattached, and the constructor looks up the zone and offset labels, the clock, the panel and
 * the show, hide and close controls once, so later code reads them as fields.
 */
package com.callato.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.callato.timeclock.R;
import com.callato.timeclock.view.MyTextClock;

/**
 * View binding for the server-time float window layout.
 */
public final class ItemFloatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView zoneText;
    public final TextView offsetText;
    public final MyTextClock textClock;
    public final View showButton;
    public final View panel;
    public final View hideButton;
    public final View closeButton;

    private ItemFloatBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.zoneText = rootView.findViewById(R.id.zone);
        this.offsetText = rootView.findViewById(R.id.offset);
        // The generic findViewById takes its type from this field, so if the time view is not a
        // MyTextClock, a ClassCastException is thrown here rather than later.
        this.textClock = rootView.findViewById(R.id.time);
        this.showButton = rootView.findViewById(R.id.show);
        this.panel = rootView.findViewById(R.id.panel);
        this.hideButton = rootView.findViewById(R.id.hide);
        this.closeButton = rootView.findViewById(R.id.close);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFloatBinding inflate(LayoutInflater inflater) {
        return new ItemFloatBinding((LinearLayout) inflater.inflate(R.layout.item_float, null, false));
    }
}
