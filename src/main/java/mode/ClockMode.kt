package mode

/**
 * The three floating windows, in tab order: the QuadeRio clock, the countdown and the
 * server-time (sec-kill) window.
 */
enum class ClockMode(val title: String) {
    /**
     * The name, not the title, is the tag FloatWindows keys each window by; renaming an entry
     * changes the tag.
     */
    CLOCK("Clock"),
    COUNTDOWN("Countdown"),
    SEC_KILL("Flash sale")
}
