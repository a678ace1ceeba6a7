/*
 * View binding for the permission dialog layout. inflate builds the layout and passes its root to
 * the private constructor, which looks up the cancel and confirm views once and keeps them as
 * fields.
 */
package com.callato.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.callato.timeclock.R;

public final class DialogPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View cancel;
    public final View confirm;

    private DialogPermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.cancel = rootView.findViewById(R.id.cancel);
        this.confirm = rootView.findViewById(R.id.confirm);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes get no parent params, and the
        // layout's root must be a LinearLayout or the cast throws ClassCastException.
        return new DialogPermissionBinding((LinearLayout) inflater.inflate(R.layout.dialog_permission, null, false));
    }
}
