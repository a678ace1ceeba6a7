/*
 * Inflates the show-video dialog layout without a parent. It hands out the root layout and its
 * title, play and back text views.
 */
package com.callato.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.callato.timeclock.R;

/**
 * View binding for the show-video dialog layout.
 */
public final class DialogShowVideoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView play;
    public final TextView back;

    private DialogShowVideoBinding(LinearLayout rootView, TextView title, TextView play, TextView back) {
        this.rootView = rootView;
        this.title = title;
        this.play = play;
        this.back = back;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast, so the layout's root must be a LinearLayout. The findViewById results are
     * not checked, so a missing id leaves that field null.
     */
    public static DialogShowVideoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_show_video, null, false);
        return new DialogShowVideoBinding((LinearLayout) root, root.findViewById(R.id.title),
                root.findViewById(R.id.play), root.findViewById(R.id.back));
    }
}
