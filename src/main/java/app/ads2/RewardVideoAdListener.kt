/*
 * Receives the reward video load result: an error goes to onFailure. Once the ad's media is
 * cached, the ad gets a fresh RewardInteractionListener and is shown on the activity.
 */
package app.ads2

import android.app.Activity
import app.settings.SettingsFlags
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.jvm.internal.Ref

class RewardVideoAdListener(
    private val onFailure: () -> Unit,
    private val activity: Activity,
    private val onReward: () -> Unit
) : TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String?) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video 加载失败 code $code  msg $message")
        onFailure()
    }

    //视频  广告物料加载完成的回调
    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        // Loaded material is not shown yet; showing waits for the cached callback that carries the
        // ad.
        SettingsFlags.provider.log(">>>PangolinAdTool", "video 加载成功 广告物料加载完成的回调")
    }

    //  视频  广告视频/图片加载完成的回调
    override fun onRewardVideoCached() {
    }

    //  视频  广告视频/图片加载完成的回调
    override fun onRewardVideoCached(
        ad: TTRewardVideoAd?
    ) {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video 加载成功 广告视频/图片加载完成的回调")
        // A new flag for each cached ad keeps a reward earned on an earlier ad from paying out
        // again.
        val rewardFlag = Ref.BooleanRef()
        // A null ad shows nothing and does not call onFailure.
        ad?.let {
            it.setRewardAdInteractionListener(
                RewardInteractionListener(
                    rewardFlag,
                    onReward
                )
            )
            it.showRewardVideoAd(activity)
        }
    }

}
