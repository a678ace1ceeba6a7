package app.state;

/**
 * The battery level, in percent, as last reported by BatteryReceiver.
 */
public final class FloatWindowModelProvider {
    /**
     * 0 until BatteryReceiver first reports a level.
     */
    public int battery;
}
