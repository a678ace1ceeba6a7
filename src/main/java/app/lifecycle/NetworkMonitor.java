package app.lifecycle;

/**
 * The network monitor ConnectivityReceiver holds (com.bumptech.glide.FieldHolder: a connected,
 * b listener, c the ConnectivityManager supplier, d the network callback).
 */
public interface NetworkMonitor {
}
