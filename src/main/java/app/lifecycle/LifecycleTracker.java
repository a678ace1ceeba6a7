/*
 * Glide lifecycle that also offers add and remove hooks for its lifecycle listeners.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface LifecycleTracker extends com.bumptech.glide.manager.Lifecycle {
    void addListener(LifecycleListener listener);
    void removeListener(LifecycleListener listener);
}
