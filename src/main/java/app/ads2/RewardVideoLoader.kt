/*
 * Starts a reward video load for the given code id with load type LOAD. onFailure and onReward
 * pass on to RewardVideoAdListener, which shows the ad once it is cached.
 */
package app.ads2

import android.app.Activity
import app.settings.SettingsFlags
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative

class RewardVideoLoader(
    private val activity: Activity,
    private val adNative: TTAdNative,
    private val adId: String,
    private val onFailure: () -> Unit,
    private val onReward: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "AdVideo adId:${adId}")
        // Unlike the banner and splash slots, no accepted size or ad count is set.
        val mAdSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        adNative.loadRewardVideoAd(
            mAdSlot,
            RewardVideoAdListener(
                onFailure,
                activity,
                onReward
            )
        )
    }

}
