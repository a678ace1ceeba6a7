package app.timeclock.ui

import app.prefs.LocationStore
import com.callato.timeclock.bean.ClockSkin

var LocationStore.clockSkin: ClockSkin
    get() = loadClockSkin()
    set(value) {
        // Each field is stored under its own key, enums by their code.
        requirePrefs().put("ClockSkinType", value.clockSkinType.code)
        requirePrefs().put("TimepieceType", value.timepieceType.code)
        requirePrefs().put("skin2Id", value.skin2Id)
        requirePrefs().put("ClockType", value.clockType.code)
    }
