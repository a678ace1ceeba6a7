/*
 * Broadcast receiver whose mode picks its behaviour; the one-argument constructor uses mode 1,
 * which turns battery-changed broadcasts into a percentage stored on a FloatWindowModelProvider.
 */
package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.state.FloatWindowModelProvider;

public final class BatteryReceiver extends BroadcastReceiver {
    public final Object target;
    public int mode;

    public BatteryReceiver(Object param, int mode) {
        this.mode = mode;
        this.target = param;
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {
        switch(this.mode) {
            case 0: {
                com.bumptech.glide.NullChecks.b(this.target);
                throw null;
            }
            default: {
                try {
                    // Other actions are ignored, and anything thrown while reading extras or
                    // casting the target is caught, so this branch returns normally.
                    if("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                        int level = intent.getIntExtra("level", 0);
                        int scale = intent.getIntExtra("scale", 100);
                        FloatWindowModelProvider provider = (FloatWindowModelProvider)this.target;
                        // Level 45 with scale 50 gives 45 * 100 / 50 = 90; if both extras are
                        // missing, the defaults 0 and 100 give 0.
                        provider.battery = ((int)((((float)level) * 100.0f) / ((float)scale)));
                    }
                }
                catch(Throwable e) {
                }
                break;
            }
        }

    }

    public BatteryReceiver(FloatWindowModelProvider provider) {
        this(provider, 1);
    }
}
