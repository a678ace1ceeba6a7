/*
 * Reacts to a reward video while it is shown: most callbacks only log. onRewardArrived records a
 * valid reward in the shared flag, and onAdClose pays it out through onReward.
 */
package app.ads2

import android.os.Bundle
import app.settings.SettingsFlags
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.jvm.internal.Ref

/**
 * rewardFlag is created by RewardVideoAdListener each time an ad is cached, so it starts false for
 * every ad shown.
 */
class RewardInteractionListener(
    private val rewardFlag: Ref.BooleanRef,
    private val onReward: () -> Unit
) : TTRewardVideoAd.RewardAdInteractionListener {
    //视频  广告展示
    override fun onAdShow() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video  广告展示")
    }

    //视频  广告中产生了点击行为
    override fun onAdVideoBarClick() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video  广告中产生了点击行为")
    }

    //视频  广告整体关闭
    override fun onAdClose() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video  广告整体关闭")
        // Closing before a valid reward has arrived leaves the flag false, so onReward is not
        // called.
        if (rewardFlag.element) {
            onReward.invoke()
        }
    }

    //	广告展示时出错
    override fun onVideoError() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video  广告素材展示时出错")
    }

    //   视频播放完成回调
    override fun onVideoComplete() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video  视频播放完成回调")
    }

    //用户的观看行为满足了奖励条件回调
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
        SettingsFlags.provider.log(
            ">>>PangolinAdTool", "video  " +
                    "用户的观看行为满足了奖励条件 isRewardValid $isRewardValid rewardType $rewardType "
        )
        // The flag is raised only when isRewardValid is true; the reward itself waits for
        // onAdClose.
        if (isRewardValid) rewardFlag.element = true
    }

    //用户在观看素材时点击了跳过
    override fun onSkippedVideo() {
        SettingsFlags.provider.log(">>>PangolinAdTool", "video  用户在观看素材时点击了跳过")
    }

    /**
     * Left empty: whether a reward is paid rests only on onRewardArrived.
     */
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }
}
