/*
 * Callback receiving a boolean connectivity state, where true means connected.
 */
package app.lifecycle;

public interface ConnectivityListener {
    public abstract void onConnectivityChanged(boolean isConnected);
}
