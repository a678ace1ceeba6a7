/*
 * The callback is a function object rather than a lambda, so callers can remember it and pass it
 * wherever an (Any?) -> Unit is expected.
 */
package app.citypicker

import androidx.compose.runtime.MutableState
import app.ads.FeatureFlags
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Setter shared by two states: kind 0 switches personalised ads on or off and
 * stores the choice, any other kind stores the value as a long.
 */
class PersonalAdSwitch(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The state is cast unchecked so either kind can write to it. The incoming value must be a
        // Boolean for kind 0 and a Number for other kinds, or the cast throws.
        val target = state as MutableState<Any?>
        when (kind) {
            0 -> {
                val open = value as Boolean
                target.value = open
                val store = FeatureFlags.getCache()
                // When no cache is available the choice is not stored, but the state and the SDK
                // are still updated.
                if (store != null) {
                    store.sharedPreferences.edit().putBoolean("PersonalAdOpen", open).apply()
                }
                // Any exception from the SDK is printed and swallowed, so the switch state and the
                // stored choice stay as set.
                try {
                    if (open) {
                        // personal_ads_type is sent as "1" when switched on and "0" when switched
                        // off.
                        TTAdSdk.updateAdConfig(
                            TTAdConfig.Builder()
                                .data("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]").build()
                        )
                    } else {
                        TTAdSdk.updateAdConfig(
                            TTAdConfig.Builder()
                                .data("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]").build()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> target.value = (value as Number).toLong()
        }
    }
}
