package app.clock

/** The kind of face shown; [code] is the value stored under the "ClockSkinType" pref. */
enum class ClockSkinType(val code: String, val label: String) {
    /**
     * Each code equals the entry's ordinal as a string: "0", "1", "2".
     */
    Clock("0", "时钟"),
    Timepiece("1", "表盘"),
    Skin2("2", "皮肤"),
}
