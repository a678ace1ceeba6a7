package storage

import android.app.Application
import android.content.SharedPreferences

/**
 * The ad prefs store (FeatureFlags.getCache): unlock grades, daily show records and the
 * personal-ads switch, in the application's "AdTool" preferences.
 */
class KeyValueStore(application: Application) {
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    val sharedPreferences: SharedPreferences = application.getSharedPreferences("AdTool", 0)

    /**
     * A missing key reads as 0.
     */
    fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    /**
     * Value comes before key here, unlike put; apply writes in the background.
     */
    fun putInt(value: Int, key: String) = sharedPreferences.edit().putInt(key, value).apply()

    fun getString(key: String, default: String?): String? = sharedPreferences.getString(key, default)

    fun put(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()
}
