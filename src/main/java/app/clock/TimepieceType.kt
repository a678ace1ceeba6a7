/*
 * Ten timepiece faces, each tying a stored code to a preview image and the images its hands are
 * drawn from; the first three are free and the other seven are locked.
 */
package app.clock

import com.callato.timeclock.R

/**
 * The timepiece faces; [code] is stored under the "TimepieceType" pref. [iconIds] are the dial,
 * hour, minute and second hand images; [icon] is the preview. A [locked] face is unlocked through
 * the ad keyed "$keyPrefix$adIndex".
 */
enum class TimepieceType(val code: String, val icon: Int, val iconIds: List<Int>, val locked: Boolean, val adIndex: Int) {
    /**
     * Each code is adIndex minus one, written as a string, so the codes run from "0" to "9" with
     * no repeats; TIMEPIECE_1 stores "0" under the pref.
     */
    TIMEPIECE_1("0", R.mipmap.timepice1_pr, listOf(R.mipmap.timepice1_bg, R.mipmap.timepice1_h, R.mipmap.timepice1_m, R.mipmap.timepice1_s), false, 1),
    TIMEPIECE_2("1", R.mipmap.timepice2_pr, listOf(R.mipmap.timepice2_bg, R.mipmap.timepice2_h, R.mipmap.timepice2_m, R.mipmap.timepice2_s), false, 2),
    TIMEPIECE_3("2", R.mipmap.timepice3_pr, listOf(R.mipmap.timepice3_bg, R.mipmap.timepice3_h, R.mipmap.timepice3_m, R.mipmap.timepice3_s), false, 3),
    /**
     * This face lists three images (dial, hour and minute), so its iconIds has size 3 and holds no
     * second-hand image, while every other entry has 4.
     */
    TIMEPIECE_4("3", R.mipmap.timepice4_pr, listOf(R.mipmap.timepice4_bg, R.mipmap.timepice4_h, R.mipmap.timepice4_m), true, 4),
    TIMEPIECE_5("4", R.mipmap.timepice5_pr, listOf(R.mipmap.timepice5_bg, R.mipmap.timepice5_h, R.mipmap.timepice5_m, R.mipmap.timepice5_s), true, 5),
    TIMEPIECE_6("5", R.mipmap.timepice6_pr, listOf(R.mipmap.timepice6_bg, R.mipmap.timepice6_h, R.mipmap.timepice6_m, R.mipmap.timepice6_s), true, 6),
    TIMEPIECE_7("6", R.mipmap.timepice7_pr, listOf(R.mipmap.timepice7_bg, R.mipmap.timepice7_h, R.mipmap.timepice7_m, R.mipmap.timepice7_s), true, 7),
    TIMEPIECE_8("7", R.mipmap.timepice8_pr, listOf(R.mipmap.timepice8_bg, R.mipmap.timepice8_h, R.mipmap.timepice8_m, R.mipmap.timepice8_s), true, 8),
    TIMEPIECE_9("8", R.mipmap.timepice9_pr, listOf(R.mipmap.timepice9_bg, R.mipmap.timepice9_h, R.mipmap.timepice9_m, R.mipmap.timepice9_s), true, 9),
    TIMEPIECE_10("9", R.mipmap.timepice10_pr, listOf(R.mipmap.timepice10_bg, R.mipmap.timepice10_h, R.mipmap.timepice10_m, R.mipmap.timepice10_s), true, 10);

    /**
     * The same for all entries; TIMEPIECE_8, with adIndex 8, gets the ad key "timepiece8".
     */
    val keyPrefix: String get() = "timepiece"
}
