/*
 * Keeps global ad settings and decides whether a feature, named by a tag, is unlocked. isUnlocked
 * returns true when the loaded config turns ads off, or when a data entry whose type passes the
 * check against the video ad type's id has show set to false. Otherwise it compares a per-tag
 * counter in the key-value store with the required grade. incrementUnlockGrade raises that counter
 * by one per call.
 */
package app.ads;

import android.app.Application;

import com.callato.ads.bean.AdType;
import com.callato.ads.bean.Config;

import app.widget.CommonUtils;
import kotlin.Lazy;
import storage.KeyValueStore;

public abstract class FeatureFlags {
    public static final Lazy cache;
    public static Application application;
    public static boolean debugMode;
    public static Config config;
    public static long showVersionCode;
    public static boolean initialized;

    static {
        cache = CommonUtils.createUnsafeLazy(AdSupplier.APPLICATION_WRAPPER);
        // Until a remote config says otherwise, every versionCode up to 1,000,000 shows ads.
        showVersionCode = 1000000L;
    }
    public static KeyValueStore getCache() {
        return (KeyValueStore) cache.getValue();
    }
    /**
     * Example: with no config and "x_unlockGrade" stored as 1, isUnlocked(2, "x") returns false;
     * after one incrementUnlockGrade("x") the count is 2 and it returns true. A null store always
     * yields true.
     */
    public static boolean isUnlocked(int requiredGrade, String uniqueTag) {
        com.bumptech.glide.d.t(uniqueTag, "tag");
        Config config2 = config;
        if (config2 != null) {
            Boolean show = config2.getShow();
            if (show != null) {
                if (!show.booleanValue()) {
                    return true;
                }
            }
        }
        Config config3 = config;
        if (config3 != null) {
            // Null entries, null types and null show flags are skipped, so only an explicit false
            // ends the check early.
            Iterable<Config.Data> data = config3.getData();
            if (data != null) {
                for (Config.Data d : data) {
                    if (d != null) {
                        String type = d.getType();
                        if (type != null) {
                            if (com.bumptech.glide.d.i(type, AdType.video.getId())) {
                                Boolean show2 = d.getShow();
                                if (show2 != null) {
                                    if (!show2.booleanValue()) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        KeyValueStore cache2 = getCache();
        if (cache2 != null) {
            // A stored grade equal to requiredGrade already counts as unlocked.
            if (cache2.getInt(uniqueTag.concat("_unlockGrade")) < requiredGrade) {
                return false;
            }
        }
        return true;
    }
    public static void incrementUnlockGrade(String uniqueTag) {
        com.bumptech.glide.d.t(uniqueTag, "tag");
        KeyValueStore cache2 = getCache();
        if (cache2 != null) {
            // putInt takes the value first and the key second.
            cache2.putInt(cache2.getInt(uniqueTag.concat("_unlockGrade")) + 1, uniqueTag.concat("_unlockGrade"));
            // "allShowVideoCode" counts increments across every tag together.
            cache2.putInt(cache2.getInt("allShowVideoCode") + 1, "allShowVideoCode");
        }
    }
}
