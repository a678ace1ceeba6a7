/*
 * Runs one ad display attempt when invoked with no arguments. It calls fallback if the AdNative
 * activity is null, finishing or destroyed, or if the installed versionCode exceeds
 * FeatureFlags.showVersionCode. Otherwise it keeps the entries of FeatureFlags.config.data that
 * have type equal to the adType id, tag equal to tag, show set to true, and room left in the daily
 * show count held in the FeatureFlags cache. It then hands one of them, picked at random, to an
 * AdLoadCallback. Every other outcome passes an Error to an AdCallback built with fallback.
 */
package app.ads

import android.view.ViewGroup
import app.prefs.AppConfig
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.ads.bean.Config
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * 广告显示
 */
internal class AdDisplayTask(
    private val container: ViewGroup?,
    private val adNative: AdNative,
    private val adType: AdType,
    private val tag: String,
    private val fallback: () -> Unit,
    private val onComplete: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // A missing activity and one that is finishing or destroyed both count as invalid, so the
        // package lookup and display below only run on a live activity.
        if (adNative.activity == null || adNative.activity!!.isFinishing || adNative.activity!!.isDestroyed) {
            AppConfig.debugLog.log(adNative.logTag, "activity 无效")
            fallback.invoke()
        } else {
            // Reads this app's own package so its versionCode can be compared with the flag.
            val adPackageInfo = adNative.activity!!.packageManager.getPackageInfo(
                adNative.activity!!.packageName, 0
            )
            AppConfig.debugLog.log(
                adNative.logTag,
                "versionCode:" + adPackageInfo.versionCode + " showVersionCode" + FeatureFlags.showVersionCode
            )

            //如果不是目标版本
            if (adPackageInfo.versionCode > FeatureFlags.showVersionCode) {
                // Builds at or below showVersionCode go on; e.g. with showVersionCode 20,
                // versionCode 21 falls back and 20 continues.
                AppConfig.debugLog.log(adNative.logTag, "不是目标版本")
                fallback.invoke()
            } else {
                val errorCallback =
                    AdCallback(
                        0, adNative,
                        fallback
                    )

                val loader = AdLoadCallback(container, adNative, adType, tag, fallback, onComplete)
                FeatureFlags.config?.let { adConfig ->
                    if (adConfig.show == true) {
                        // Every entry is judged against the record as it stood before this display.
                        val recordBefore = FeatureFlags.getCache()?.getString(adType.id, "") ?: ""
                        // A null entry never survives: even when it matches by type and tag, its
                        // show reads as null and the check below rejects it.
                        var validDataList: MutableList<Config.Data?>? = adConfig.data?.filter { data: Config.Data? ->
                            if (adType.id == (data?.type ?: "") && tag == (data?.tag ?: "")) {
                                if (data?.show != true) {
                                    return@filter false
                                }

                                val adTypeKey = adType.id
                                var toDayOnTrial = false
                                // A missing showCount becomes -1, which takes the unlimited branch
                                // below.
                                val showCount = data?.showCount ?: -1
                                if (showCount >= 0) {
                                    val preference = FeatureFlags.getCache()
                                    if (preference != null) {
                                        val historyRecordStr =
                                            recordBefore
                                        var newRecordStr = ""
                                        // The record is the day as MMdd followed by one "%1" per
                                        // display; e.g. "0312%1%1" splits into [0312, 1, 1],
                                        // meaning two displays on that day.
                                        val historyRecord = historyRecordStr.split("%")
                                        val toDay = SimpleDateFormat("MMdd").format(Date())
                                        if (historyRecordStr.isNotEmpty()) {
                                            if (historyRecord[0] == toDay) {
                                                // On the same day an entry passes while past
                                                // displays are fewer than showCount: with showCount
                                                // 3 the record above becomes "0312%1%1%1", while
                                                // with showCount 2 nothing is written and the entry
                                                // is dropped.
                                                if (historyRecord.size - 1 < showCount) {
                                                    newRecordStr = "${historyRecordStr}%1"
                                                    toDayOnTrial = true
                                                }
                                            } else {
                                                // A record from another day resets to today with one
                                                // display, whatever showCount is, including 0.
                                                newRecordStr = "$toDay%1"
                                                toDayOnTrial = true
                                            }
                                        } else {
                                            newRecordStr = "$toDay%1"
                                            toDayOnTrial = true
                                        }
                                        if (toDayOnTrial) {
                                            AppConfig.debugLog.log(
                                                "--->>>AdTool", "toDayOnTrial:true"
                                            )
                                            // The count is written while filtering, so every
                                            // matching entry that passes records this display, even
                                            // if another entry is picked later.
                                            preference.put(adTypeKey, newRecordStr)
                                        } else {
                                            AppConfig.debugLog.log(
                                                "--->>>AdTool", "toDayOnTrial:false"
                                            )
                                        }
                                    } else {
                                        // Without a cache the limit cannot be checked, so the
                                        // entry passes and nothing is recorded.
                                        toDayOnTrial = true
                                        AppConfig.debugLog.log(
                                            "--->>>AdTool", "toDayOnTrial:true"
                                        )
                                    }
                                } else {
                                    // 未设置展示次数时不做限制
                                    toDayOnTrial = true
                                }
                                if (!toDayOnTrial) {
                                    return@filter false
                                }
                                return@filter true
                            } else {
                                return@filter false
                            }
                        }?.toMutableList()
                        if (!validDataList.isNullOrEmpty()) {
                            // Each remaining entry is equally likely to be chosen.
                            val adData = validDataList[Random.nextInt(validDataList.indices)]
                            adData?.let {
                                AppConfig.debugLog.log("合法数据：$it")
                                loader(it)
                            } ?: errorCallback.invoke(Error("FeatureFlags.config.Data == null"))
                        } else {
                            errorCallback.invoke(Error("无匹配数据"))
                        }
                    } else {
                        errorCallback.invoke(Error("FeatureFlags.config.show == false;adType:${adType.id} tag:$tag "))
                    }
                } ?: let {
                    // Reached when FeatureFlags.config is null; the message carries the ad type id
                    // and tag.
                    errorCallback.invoke(Error("FeatureFlags.config == null;adType:${adType.id} tag:$tag "))
                }
            }
        }
    }
}
