/*
 * Makes a floating-window frame layout act as its own lifecycle, view-model and saved-state owner,
 * so hosted content such as Compose UI can find these owners through the view tree. The
 * constructor attaches and restores saved state, drives the lifecycle straight to RESUMED and
 * registers itself as each owner. Detaching from the window ends the lifecycle. A single registry
 * serves both lifecycle fields, so getLifecycle returns the same object as the internal field.
 */
package com.lzf.easyfloat.widget;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.bumptech.glide.d;
import com.lzf.easyfloat.data.FloatConfig;

public final class ComposeParentFrameLayout extends ParentFrameLayout implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    public final LifecycleRegistry internalLifecycleRegistry = new LifecycleRegistry(this);
    public final LifecycleRegistry lifecycleRegistry;
    public final SavedStateRegistry savedStateRegistry;
    public final ViewModelStore viewModelStore;

    public ComposeParentFrameLayout(Context context, FloatConfig floatConfig) {
        // Passes no attribute set and a default style of 0 to the parent.
        super(context, floatConfig, null, 0);
        d.t(context, "context");
        d.t(floatConfig, "config");
        SavedStateRegistryController controller = SavedStateRegistryController.Companion.create(this);
        ViewModelStore store = new ViewModelStore();
        this.lifecycleRegistry = this.internalLifecycleRegistry;
        this.savedStateRegistry = controller.getSavedStateRegistry();
        this.viewModelStore = store;
        // Attach and restore run while the lifecycle is still INITIALIZED, which the saved-state
        // controller requires; moving them after the events below would make them fail. Restoring
        // from null starts with empty saved state.
        controller.performAttach();
        controller.performRestore(null);
        // Move straight to RESUMED so content hosted in this view is active immediately
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Registering on the view tree lets child views look up these owners by walking up through
        // their parents.
        ViewTreeLifecycleOwner.set(this, this);
        ViewTreeSavedStateRegistryOwner.set(this, this);
        ViewTreeViewModelStoreOwner.set(this, this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The lifecycle only reaches DESTROYED on detach, after which observers are removed and
        // the instance should not be shown again. The view-model store is cleared with it.
        this.internalLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        this.viewModelStore.clear();
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
