/*
 * Loads a full-screen video ad for the given code id at most maxShows times per tag. Shows are
 * counted in the shared AdSdkState.adShowCount map before the load starts.
 */
package app.ads2

import android.app.Activity
import app.settings.SettingsFlags
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative

class FullScreenVideoLoader(
    private val activity: Activity,
    private val adNative: TTAdNative,
    private val tag: String,
    private val adId: String
) : Function0<Unit> {
    private val maxShows = 1
    override fun invoke() {
        val map = AdSdkState.adShowCount
        val oCount = map[tag]
        oCount?.let {
            val count = it
            // With maxShows 1, the first call finds no entry, stores 1 and loads; a later call
            // finds 1, and 1 >= 1 stops it here.
            if (maxShows >= count) {
                SettingsFlags.provider.log(
                    ">>>PangolinAdTool",
                    "AdCp 超出上限 tag $tag 单次启动展示次数 $maxShows 已经展示次数$count"
                )
                return
            } else {
                map.set(tag, count + 1)
            }
        }

        if (oCount == null) {
            // The count is written before the ad loads, so a failed load still uses up the tag's
            // allowance.
            map.set(tag, 1)
        }
        SettingsFlags.provider.log(">>>PangolinAdTool", "AdCp adId:${adId}")
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        adNative.loadFullScreenVideoAd(
            adSlot,
            FullScreenLoadListener(
                activity
            )
        )
    }
}
