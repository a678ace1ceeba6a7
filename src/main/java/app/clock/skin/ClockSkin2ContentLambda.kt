/*
 * Runs one of several composable bodies for ClockSkin2, chosen by the integer variant, so one
 * class stands in for many lambdas. Variants 0 and 1 call lineUI or lineUIPreview again with the
 * captured flags given bit 0 and passed through updateChangedFlags. Variants 2 to 7 call lineUI,
 * while 8, 9 and every other value call lineUIPreview. In each of those, the body is skipped when
 * the runtime allows and is traced under a UILandscape, UIPortrait or UIPortraitPreview label. The
 * owner receives the Composer passed in, and changedFlags is only read.
 */
package app.clock.skin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags

// Content and restart lambdas of ClockSkin2; variant selects which one runs.
internal class ClockSkin2ContentLambda(private val owner: ClockSkin2, private val changedFlags: Int, private val variant: Int) : Function2<Composer, Int, Unit> {
    /**
     * changed is the runtime's flag word for this call. Only variants other than 0 and 1 read it,
     * through the skip test; 0 and 1 use changedFlags alone.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The nested != checks test 0 through 9 in order. Each else branch below handles the value
        // its own check excluded, so the innermost body takes every value outside 0 to 9,
        // negatives included.
        if (this.variant != 0) {
            if (this.variant != 1) {
                if (this.variant != 2) {
                    if (this.variant != 3) {
                        if (this.variant != 4) {
                            if (variant != 5) {
                                if (variant != 6) {
                                    if (variant != 7) {
                                        if (variant != 8) {
                                            if (variant != 9) {
                                                // Skips only when changed masked with 11 equals 2
                                                // and the composer reports skipping. For example,
                                                // changed = 6 still skips because 6 and 11 = 2,
                                                // while changed = 3 or 10 runs the body because 3
                                                // and 11 = 3 and 10 and 11 = 10.
                                                if ((changed and 11) != 2 || !composer.skipping) {
                                                    if (isTraceInProgress()) {
                                                        // The tracer gets the key and label only while a
                                                        // trace is in progress. The label names
                                                        // UIPortraitPreview as the enclosing function.
                                                        traceEventStart(-776389979, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UIPortraitPreview.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:397)")
                                                    }
                                                    // Shifting by 3 and masking with 14 keeps bits 1 to
                                                    // 3 of the shifted word. For example, changedFlags =
                                                    // 52 (0b110100) becomes 6 after shr 3 and stays 6
                                                    // after and 14, while 15 becomes 1 and then 0.
                                                    this.owner.lineUIPreview(composer, ((this.changedFlags) shr (3)) and 14)
                                                    if (isTraceInProgress()) {
                                                        // The end event sits under the same
                                                        // isTraceInProgress test as the start event.
                                                        traceEventEnd()
                                                    }
                                                } else {
                                                    // Jumps to the end of the current group instead of
                                                    // calling lineUIPreview.
                                                    composer.skipToGroupEnd()
                                                }
                                            } else if ((changed and 11) != 2 || !composer.skipping) {
                                                if (isTraceInProgress()) {
                                                    traceEventStart(-1030779386, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UIPortraitPreview.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:373)")
                                                }
                                                this.owner.lineUIPreview(composer, ((this.changedFlags) shr (3)) and 14)
                                                if (isTraceInProgress()) {
                                                    traceEventEnd()
                                                }
                                            } else {
                                                composer.skipToGroupEnd()
                                            }
                                        } else if ((changed and 11) != 2 || !composer.skipping) {
                                            if (isTraceInProgress()) {
                                                traceEventStart(1014229149, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UIPortraitPreview.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:347)")
                                            }
                                            this.owner.lineUIPreview(composer, ((this.changedFlags) shr (3)) and 14)
                                            if (isTraceInProgress()) {
                                                traceEventEnd()
                                            }
                                        } else {
                                            composer.skipToGroupEnd()
                                        }
                                    } else if ((changed and 11) != 2 || !composer.skipping) {
                                        if (isTraceInProgress()) {
                                            traceEventStart(1306105475, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UIPortrait.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:178)")
                                        }
                                        this.owner.lineUI(composer, ((this.changedFlags) shr (3)) and 14)
                                        if (isTraceInProgress()) {
                                            traceEventEnd()
                                        }
                                    } else {
                                        composer.skipToGroupEnd()
                                    }
                                } else if ((changed and 11) != 2 || !composer.skipping) {
                                    if (isTraceInProgress()) {
                                        traceEventStart(-1175069118, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UIPortrait.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:150)")
                                    }
                                    this.owner.lineUI(composer, ((this.changedFlags) shr (3)) and 14)
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                } else {
                                    composer.skipToGroupEnd()
                                }
                            } else if ((changed and 11) != 2 || !composer.skipping) {
                                if (isTraceInProgress()) {
                                    traceEventStart(-772132981, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UIPortrait.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:126)")
                                }
                                this.owner.lineUI(composer, ((this.changedFlags) shr (3)) and 14)
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                            } else {
                                composer.skipToGroupEnd()
                            }
                        } else if ((changed and 11) != 2 || !composer.skipping) {
                            if (isTraceInProgress()) {
                                traceEventStart(-1295154263, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UILandscape.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:287)")
                            }
                            this.owner.lineUI(composer, ((this.changedFlags) shr (3)) and 14)
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            composer.skipToGroupEnd()
                        }
                    } else if ((changed and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(-989519734, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UILandscape.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:257)")
                        }
                        this.owner.lineUI(composer, ((this.changedFlags) shr (3)) and 14)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                } else if ((changed and 11) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(493053345, changed, -1, "com.callato.timeclock.clock.skin2.ClockSkin2.UILandscape.<anonymous>.<anonymous>.<anonymous> (ClockSkin2.kt:231)")
                    }
                    this.owner.lineUI(composer, ((this.changedFlags) shr (3)) and 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } else {
                // Variant 1 has no skip test or tracing and ignores changed. changedFlags gets bit
                // 0 set before updateChangedFlags, so for example 52 becomes 53.
                this.owner.lineUIPreview(composer, updateChangedFlags((this.changedFlags) or 1))
            }
        } else {
            // Variant 0 matches variant 1 but calls lineUI. Unlike variants 2 and above, no shift
            // or 14 mask is applied before updateChangedFlags.
            this.owner.lineUI(composer, updateChangedFlags((this.changedFlags) or 1))
        }
    }
}
