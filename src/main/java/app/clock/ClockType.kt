package app.clock

import com.callato.timeclock.R

/**
 * The clock faces; [code] is stored under the "ClockType" pref. A face with [needsAd] is unlocked
 * through the ad keyed "$keyPrefix$adIndex".
 */
enum class ClockType(val code: String, val icon: Int, val needsAd: Boolean, val adIndex: Int) {
    /**
     * code is the ordinal as a string and adIndex is the ordinal plus one. For example, Clock4 has
     * code "3" and ad key "clock4".
     */
    Clock1("0", R.mipmap.clock1_pr, false, 1),
    Clock2("1", R.mipmap.clock2_pr, false, 2),
    Clock3("2", R.mipmap.clock3_pr, false, 3),
    Clock4("3", R.mipmap.clock4_pr, true, 4),
    Clock5("4", R.mipmap.clock5_pr, true, 5),
    Clock6("5", R.mipmap.clock6_pr, true, 6),
    Clock7("6", R.mipmap.clock7_pr, true, 7);

    val keyPrefix: String get() = "clock"
}
