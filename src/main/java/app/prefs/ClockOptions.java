package app.prefs;

import app.clock.ClockType;
import app.clock.TimepieceType;

/**
 * Enum value lists that LocationStore scans when matching stored codes.
 */
public abstract class ClockOptions {
    public static final m3.b timepieceTypes = d2.a.n(TimepieceType.values());
    public static final m3.b clockTypes = d2.a.n(ClockType.values());
}
