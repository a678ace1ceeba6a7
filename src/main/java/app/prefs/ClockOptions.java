/*
 * Cached entry lists of TimepieceType and ClockType that LocationStore scans to match stored
 * codes.
 */
package app.prefs;

import app.clock.ClockType;
import app.clock.TimepieceType;

import kotlin.enums.EnumEntries;

public abstract class ClockOptions {
    public static final EnumEntries<TimepieceType> timepieceTypes = TimepieceType.getEntries();
    public static final EnumEntries<ClockType> clockTypes = ClockType.getEntries();
}
