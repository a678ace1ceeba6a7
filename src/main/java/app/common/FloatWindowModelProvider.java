package app.common;

import android.app.Activity;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import app.lifecycle.ActivityAttachListener;

/**
 * RequestManagerRetriever's constant parts, one kind each: 1 waits for no first frame, 2 is a tree
 * node without descendants, 3 the default factory, 29 the application's lifecycle, always started.
 */
public final class FloatWindowModelProvider implements ActivityAttachListener, Lifecycle, RequestManagerTreeNode {
    /**
     * Only stored here. Every kind gets the same listener and descendant behaviour.
     */
    public final int kind;

    public FloatWindowModelProvider(int kind) {
        this.kind = kind;
    }

    /**
     * No-op, so attaching an activity changes nothing.
     */
    @Override
    public void onAttach(Activity act) {
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Listeners start immediately, as if the lifecycle were already started. Nothing ever
        // stops them, so removal has nothing to undo.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public Set<RequestManager> getDescendants() {
        // Always empty, so no request manager below this node is reached.
        return Collections.emptySet();
    }
}
