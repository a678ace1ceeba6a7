package com.callato.timeclock.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the permission dialog layout.
 */
public final class DialogPermissionBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
