/*
 * Reads the user's clock skin and location from the shared SpTool that is set at startup.
 * loadClockSkin maps stored strings to enum values and a skin id, falling back to defaults when a
 * key is missing or unknown. loadLocation parses stored JSON with Gson. Every read goes through
 * requirePrefs, which throws if prefs was never assigned.
 */
package app.prefs;

import app.clock.ClockSkinType;
import app.clock.ClockType;
import app.clock.TimepieceType;

import com.bumptech.glide.d;
import com.google.gson.Gson;
import com.callato.timeclock.bean.ClockSkin;
import com.callato.timeclock.bean.Location;

public final class LocationStore {
    public static final LocationStore INSTANCE = new LocationStore();
    /**
     * Must be assigned before any load call, or requirePrefs throws.
     */
    public static SpTool prefs;

    public static SpTool requirePrefs() {
        try {
            SpTool spTool = prefs;
            if (spTool != null) {
                return spTool;
            }
            // The checked Exception is rethrown as is by sneakyThrow, so callers get it without a
            // throws clause.
            throw new Exception("not init");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static ClockSkin loadClockSkin() {
        ClockSkinType clockSkinType;
        TimepieceType timepieceType;
        ClockType clockType;
        String skinTypeValue = requirePrefs().sharedPrefs.getString("ClockSkinType", "2");
        if (skinTypeValue == null) {
            skinTypeValue = "2";
        }
        // A missing key takes the default 2 and so gives Skin2, while an unknown value gives
        // Timepiece; a stored 7, for example, yields Timepiece.
        switch (skinTypeValue) {
            case "0":
                clockSkinType = ClockSkinType.Clock;
                break;
            case "1":
                clockSkinType = ClockSkinType.Timepiece;
                break;
            case "2":
                clockSkinType = ClockSkinType.Skin2;
                break;
            default:
                clockSkinType = ClockSkinType.Timepiece;
                break;
        }
        String timepieceValue = requirePrefs().sharedPrefs.getString("TimepieceType", "0");
        if (timepieceValue == null) {
            timepieceValue = "0";
        }
        timepieceType = TimepieceType.TIMEPIECE_1;
        // The scan has no break, so if codes repeat the last match wins. No match keeps TIMEPIECE_1.
        for (TimepieceType candidate : (Iterable<TimepieceType>) ClockOptions.timepieceTypes) {
            if (d.i(timepieceValue, candidate.getCode())) {
                timepieceType = candidate;
            }
        }
        String clockTypeValue = requirePrefs().sharedPrefs.getString("ClockType", "0");
        // The clock type uses the same scan as the timepiece: repeated codes let the last match
        // win, and no match keeps Clock1.
        String str = clockTypeValue == null ? "0" : clockTypeValue;
        clockType = ClockType.Clock1;
        for (ClockType candidate : (Iterable<ClockType>) ClockOptions.clockTypes) {
            if (d.i(str, candidate.getCode())) {
                clockType = candidate;
            }
        }
        // A missing skin id falls back to 0001.
        String skinIdValue = requirePrefs().sharedPrefs.getString("skin2Id", "0001");
        String str2 = skinIdValue == null ? "0001" : skinIdValue;
        return new ClockSkin(clockSkinType, timepieceType, clockType, str2);
    }

    public static Location loadLocation() {
        Gson gson = new Gson();
        String json = requirePrefs().sharedPrefs.getString("location", "");
        // With no stored location, Gson parses the empty string and returns null, so callers can
        // receive a null Location.
        return (Location) gson.fromJson(json == null ? "" : json, Location.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
