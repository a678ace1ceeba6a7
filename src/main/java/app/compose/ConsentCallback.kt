/*
 * Runs one of several unrelated actions on a stored target, chosen by the integer kind. Kind 1
 * reads a remote JSON payload, picks an ad configuration, publishes it through FeatureFlags and
 * starts TTAdSdk. Other kinds handle privacy consent, save a chosen city, open a screen, insert or
 * update widget rows, build strings and resume a coroutine. Each listed kind casts target and
 * value to the types it expects, so a mismatched pair throws ClassCastException. Most kinds return
 * Unit, while kinds 8 and 11 return strings.
 */
package app.compose

import android.app.Application
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.Gson
import com.callato.ads.bean.Config
import com.callato.general.base.BaseOpenActivity
import com.callato.room.InventoryData
import com.callato.timeclock.OpenActivity
import com.callato.timeclock.bean.Location
import com.callato.timeclock.ui.activity.CityActivity
import com.callato.timeclock.ui.activity.UserActivity
import com.callato.timeclock.ui.activity.WidgetConfigActivity
import entity.WidgetConfig
import app.widget2.GridItemData
import app.widget.CommonUtils
import app.widget.CommonUtils.launchInScope
import app.widget.WidgetConfigUpdateBlock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.WidgetType
import org.json.JSONException
import app.ads.FeatureFlags
import app.network.JsonPayload
import app.prefs.AppConfig
import app.settings.SettingsFlags
import app.telemetry.ClockSettings
import app.prefs.LocationStore
import app.ads2.AdSdkState
import app.ads2.PrivacyController
import app.ads2.SdkInitCallback
import app.widget.WidgetConfigDaoImpl

// One callback shared by several call sites; [kind] selects what it does with [target].
class ConsentCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            1 -> {
                // A null list, an empty list or a null first element skips the whole setup; only
                // element 0 is read.
                val list = value as List<*>?
                if (list != null) {
                    val remoteConfig = list.getOrNull(0) as JsonPayload?
                    if (remoteConfig != null) {
                        val json = remoteConfig.json
                        val application = target as Application
                        // Debug logging is forced off, then copied to SettingsFlags for flavor type 11
                        // and to AppConfig for any other type.
                        FeatureFlags.debugMode = false
                        val logger = AppConfig.debugLog
                        val debug = FeatureFlags.debugMode
                        when (AppConfig.flavor.type) {
                            11 -> SettingsFlags.enabled = debug
                            else -> AppConfig.flag = debug
                        }
                        // The app's own version code decides which ad JSON is read.
                        val packageInfo = application.packageManager
                            .getPackageInfo(application.packageName, 0)
                        // A missing key gives -1, so the test JSON is read only when versionCode
                        // matches the stored value. For example, 205 and 205 read adTestJson,
                        // while 206 reads adJson.
                        val showTestVersionCode = try {
                            json.getInt("showTestVersionCode")
                        } catch (e: JSONException) {
                            -1
                        }
                        com.bumptech.glide.c.logAdConfig(
                            "versionCode:" + packageInfo.versionCode +
                                " showTestVersionCode:" + showTestVersionCode
                        )
                        val versionCode = packageInfo.versionCode
                        // This stays empty when the chosen key is missing, which leads to a null
                        // config below.
                        var adJson = ""
                        try {
                            adJson = if (versionCode == showTestVersionCode) {
                                json.getString("adTestJson")
                            } else {
                                json.getString("adJson")
                            }
                        } catch (e: JSONException) {
                        }
                        // A missing showVersionCode is stored as 0.
                        val showVersionCode = try {
                            json.getInt("showVersionCode")
                        } catch (e: JSONException) {
                            0
                        }
                        // An empty adJson parses to a null config, which shows no ads.
                        val config: Config? = Gson().fromJson(adJson, Config::class.java)
                        logger.log("--->>>AdTool", "init AdTool config:" + config)
                        // These shared flags are set even when config is null, so later readers
                        // can see initialized true with no config.
                        FeatureFlags.initialized = true
                        FeatureFlags.showVersionCode = showVersionCode.toLong()
                        FeatureFlags.application = application
                        FeatureFlags.config = config
                        // Both appId and appName must be present before the SDK is touched.
                        val appId = config?.appId
                        if (appId != null) {
                            val appName = config?.appName
                            if (appName != null) {
                                val adPrefs = FeatureFlags.getCache()
                                // PersonalAdOpen defaults to true when there is no cache or the
                                // key is unset. True sends personal_ads_type 1 in the SDK data,
                                // and false sends 0.
                                val personalAdOpen =
                                    if (adPrefs != null) adPrefs.sharedPreferences.getBoolean("PersonalAdOpen", true) else true
                                // The SDK is set up only while AdSdkState.initialized is false.
                                // Once that flag is set, a later payload does not init the SDK
                                // again.
                                if (!AdSdkState.initialized) {
                                    val ttConfig: TTAdConfig = TTAdConfig.Builder().appId(appId).appName(appName)
                                        .titleBarTheme(1).allowShowNotify(true).debug(FeatureFlags.debugMode)
                                        .directDownloadNetworkType(4).supportMultiProcess(false)
                                        .data(
                                            if (personalAdOpen) "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]"
                                            else "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]"
                                        )
                                        .customController(PrivacyController()).build()
                                    // init runs before start, and SdkInitCallback receives the
                                    // start result.
                                    TTAdSdk.init(application, ttConfig)
                                    TTAdSdk.start(SdkInitCallback())
                                }
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                // value is the consent answer. True stores privacy=true through an asynchronous
                // apply and then calls onPrivacyAccepted; false closes the activity.
                if (value as Boolean) {
                    ClockSettings.getInstance().sharedPrefs.edit().putBoolean("privacy", true).apply()
                    (target as BaseOpenActivity).onPrivacyAccepted()
                } else {
                    (target as BaseOpenActivity).finish()
                }
                Unit
            }
            3 -> {
                (target as OpenActivity).container = value as FrameLayout
                Unit
            }
            4 -> {
                val location = value as Location
                val store = LocationStore.requirePrefs()
                // The chosen location is stored as Gson JSON under the key location, and the city
                // screen closes after saveString returns.
                val json: String = Gson().toJson(location)
                store.saveString("location", json)
                (target as CityActivity).finish()
                Unit
            }
            5 -> {
                // Opens the activity class passed as value, starting it from UserActivity.
                app.util.AppUtils.startActivity(target as UserActivity, value as Class<*>)
                Unit
            }
            6 -> {
                val item = value as GridItemData
                val holder = InventoryData.helper
                val activity = target as WidgetConfigActivity
                val dao = holder.getDatabase(activity).widgetConfigDao()
                val type = activity.widgetSetViewModel.widgetSize.value
                // The new row uses the activity's appWidgetId and two empty strings. A null widget
                // size falls back to WidgetType.unknown, so the row always gets a type id.
                val config = WidgetConfig(activity.appWidgetId, (type ?: WidgetType.unknown).id, "", "")
                val callback = ItemClickAction(5, activity, item)
                val impl = dao as WidgetConfigDaoImpl
                // Once the row is inserted, ItemClickAction kind 5 applies the chosen item.
                CommonUtils.runAsync { impl.insert(config) }.launchInScope { callback() }
                Unit
            }
            7 -> {
                // A null config is ignored; otherwise the update is launched in a new IO scope,
                // and invoke returns without waiting.
                val config = value as WidgetConfig?
                if (config != null) {
                    val impl = target as WidgetConfigDaoImpl
                    CoroutineScope(Dispatchers.IO).launch(block = WidgetConfigUpdateBlock(impl, config))
                }
                Unit
            }
            // When the element is the collection itself, this prints (this Collection) instead of
            // calling toString, so a collection that contains itself does not recurse forever.
            8 -> if (value === target) "(this Collection)" else value.toString()
            // Joins target and then value; for example, "ab" and "c" give "abc".
            11 -> (target as String) + (value as String)
            13 -> {
                @Suppress("UNCHECKED_CAST")
                (target as CancellableContinuation<Any?>).resumeWith(Result.success(Unit))
                Unit
            }
            // Kinds 9, 10, 12 and 14 were Kotlin library lambdas (map entry text, regex group,
            // substring, unlock) merged in here; the libraries keep their own, so they do nothing.
            else -> Unit
        }
    }
}
