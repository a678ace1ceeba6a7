/*
 * Binds the dialog_try_show_video layout. inflate builds the view tree with no parent and passes
 * its root and three text views to the private constructor, so callers read tryCount, play and
 * back as fields instead of looking them up each time.
 */
package com.callato.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.callato.timeclock.R;

/**
 * View binding for the try-again video dialog layout.
 */
public final class DialogTryShowVideoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tryCount;
    public final TextView play;
    public final TextView back;

    private DialogTryShowVideoBinding(LinearLayout rootView, TextView tryCount, TextView play, TextView back) {
        this.rootView = rootView;
        this.tryCount = tryCount;
        this.play = play;
        this.back = back;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTryShowVideoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied until the caller
        // attaches the view, for example as a dialog's content.
        View root = inflater.inflate(R.layout.dialog_try_show_video, null, false);
        return new DialogTryShowVideoBinding((LinearLayout) root, root.findViewById(R.id.tryCount),
                root.findViewById(R.id.play), root.findViewById(R.id.back));
    }
}
