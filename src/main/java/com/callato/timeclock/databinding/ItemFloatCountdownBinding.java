/*
 * Binds the item_float_countdown layout. inflate creates the tree with no parent, and the
 * constructor looks up the countdown view and its start, reset and close controls once, so click
 * handlers such as CountdownClickListener reach them through these fields.
 */
package com.callato.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.callato.timeclock.R;
import com.callato.timeclock.view.MyTextCountdown;

/**
 * View binding for the countdown float window layout.
 */
public final class ItemFloatCountdownBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MyTextCountdown countdown;
    public final View startButton;
    public final View resetButton;
    public final View closeButton;

    private ItemFloatCountdownBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.countdown = rootView.findViewById(R.id.countdown);
        this.startButton = rootView.findViewById(R.id.start);
        this.resetButton = rootView.findViewById(R.id.reset);
        this.closeButton = rootView.findViewById(R.id.close);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFloatCountdownBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or this cast throws.
        return new ItemFloatCountdownBinding((LinearLayout) inflater.inflate(R.layout.item_float_countdown, null, false));
    }
}
