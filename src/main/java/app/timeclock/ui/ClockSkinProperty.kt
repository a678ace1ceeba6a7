/*
 * Adds a clockSkin property to LocationStore: reading it calls loadClockSkin, and writing it
 * stores the skin's four fields as separate string preferences.
 */
package app.timeclock.ui

import app.prefs.LocationStore
import com.callato.timeclock.bean.ClockSkin

var LocationStore.clockSkin: ClockSkin
    get() = LocationStore.loadClockSkin()
    set(value) {
        LocationStore.requirePrefs().saveString("ClockSkinType", value.clockSkinType.code)
        LocationStore.requirePrefs().saveString("TimepieceType", value.timepieceType.code)
        LocationStore.requirePrefs().saveString("skin2Id", value.skin2Id)
        LocationStore.requirePrefs().saveString("ClockType", value.clockType.code)
    }
