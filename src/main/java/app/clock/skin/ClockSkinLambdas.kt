/*
 * Maps an index to one of two drawings: a horizontal divider in one fixed color, or the global
 * background drawable. Calling an instance inside composition emits that drawing. The companion
 * holds twelve prebuilt instances named by skin, orientation and role, so callers pick a ready
 * instance rather than passing a raw index.
 */
package app.clock.skin

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.divider.horizontalDivider
import com.callato.timeclock.R

/**
 * Shared composable bodies of the clock skins, chosen by [index]:
 * indices 0..5 draw a divider, all others the background image.
 */
class ClockSkinLambdas(val index: Int) {
        @Composable
        operator fun invoke() {
            // Indices 0 to 3 draw a 5dp divider and 4 and 5 a 2dp one, all in the same color;
            // every other index, negatives included, falls to the else branch.
            when (index) {
                0 -> {
                    horizontalDivider(thickness = 5.dp, color = Color(0xFF1D1D1D))
                }
                1 -> {
                    horizontalDivider(thickness = 5.dp, color = Color(0xFF1D1D1D))
                }
                2 -> {
                    horizontalDivider(thickness = 5.dp, color = Color(0xFF1D1D1D))
                }
                3 -> {
                    horizontalDivider(thickness = 5.dp, color = Color(0xFF1D1D1D))
                }
                4 -> {
                    horizontalDivider(thickness = 2.dp, color = Color(0xFF1D1D1D))
                }
                5 -> {
                    horizontalDivider(thickness = 2.dp, color = Color(0xFF1D1D1D))
                }
                else -> {
                    // The painter is loaded from the drawable resource on each composition of this
                    // branch, and no size or modifier is set here.
                    Image(
                            painter = painterResource(id = R.drawable.global_background),
                            contentDescription = ""
                    )
                }
            }
        }

        /**
         * Indices 0 to 5 are the skin 1 hour and minute lines and 6 to 11 the skin 7 and 8
         * backgrounds. Because the else branch ignores the exact index, all six background
         * instances draw the same image.
         */
        companion object {
                val Skin1LandscapeHourLine = ClockSkinLambdas(0)
                val Skin1LandscapeMinuteLine = ClockSkinLambdas(1)
                val Skin1PortraitHourLine = ClockSkinLambdas(2)
                val Skin1PortraitMinuteLine = ClockSkinLambdas(3)
                /**
                 * The preview lines use indices 4 and 5, so they draw at 2dp, while the landscape
                 * and portrait lines draw at 5dp.
                 */
                val Skin1PreviewHourLine = ClockSkinLambdas(4)
                val Skin1PreviewMinuteLine = ClockSkinLambdas(5)
                val Skin7LandscapeBackground = ClockSkinLambdas(6)
                val Skin7PortraitBackground = ClockSkinLambdas(7)
                val Skin7PreviewBackground = ClockSkinLambdas(8)
                val Skin8LandscapeBackground = ClockSkinLambdas(9)
                val Skin8PortraitBackground = ClockSkinLambdas(10)
                val Skin8PreviewBackground = ClockSkinLambdas(11)
        }
    }
