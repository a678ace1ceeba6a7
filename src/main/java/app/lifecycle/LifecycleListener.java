/*
 * Start, stop and destroy callbacks, also usable wherever Glide expects its LifecycleListener.
 */
package app.lifecycle;

public interface LifecycleListener extends com.bumptech.glide.manager.LifecycleListener {
    public abstract void onDestroy();

    public abstract void onStart();

    public abstract void onStop();
}
