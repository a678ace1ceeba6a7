package params;

import android.content.Context;

import app.sdk.DeviceIdProvider;

/**
 * The context and the app's DeviceIdProvider given to Logger.init.
 */
public final class RequestParams {
    public final Context context;
    /**
     * Declared as Object, so readers must cast back to DeviceIdProvider to use it.
     */
    public final Object deviceIdProvider;

    public RequestParams(Context context, DeviceIdProvider provider) {
        this.context = context;
        this.deviceIdProvider = provider;
    }
}
