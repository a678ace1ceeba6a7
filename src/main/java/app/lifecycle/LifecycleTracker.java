package app.lifecycle;

public interface LifecycleTracker {
    /**
     * Registers a listener for start, stop and destroy events.
     */
    void addListener(LifecycleListener listener);
    void removeListener(LifecycleListener listener);
}
