package app.settings

import android.util.Log

/**
 * Switch for the ad logs; MyApplication clears [enabled] for flavor type 11.
 */
object SettingsFlags {
    @JvmField
    var enabled: Boolean = true

    @JvmField
    val provider = FlagLogger("SettingsFlags") { enabled }
}

/**
 * Debug log that writes only while [isOn] holds.
 */
class FlagLogger(private val defaultTag: String, private val isOn: () -> Boolean) {
    fun log(tag: String, msg: String) {
        if (isOn()) Log.d(tag, msg)
    }

    fun log(msg: String) = log(defaultTag, msg)
}
