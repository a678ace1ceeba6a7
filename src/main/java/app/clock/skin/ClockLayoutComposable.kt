/*
 * Lays out a digital clock inside a ConstraintLayout scope in one of two arrangements chosen by
 * variant. Variant 0 stacks minutes under hours, with the seconds and an info column beside them.
 * Any other value puts the seconds and the info column below-left of the digits. Each hour and
 * minute reading is paired with a faint "88" placed by matching constraints. The column's city and
 * tip lines read location and textState, and tapping either line opens the city screen with
 * context.
 */
package app.clock.skin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.clock2.DateText
import app.divider.onClick
import com.callato.timeclock.R
import com.callato.timeclock.bean.Location

/**
 * All refs and constraints are created in scope, so invoke has to be called inside that
 * ConstraintLayout's content lambda.
 */
class ClockLayoutComposable(
    val scope: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val styles: ClockSkin4,
    val context: Context,
    val location: State<Location?>,
    val textState: MutableState<String?>,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // One createRefs call is destructured into six refs: a backing ref and a live ref for
            // hours, the same pair for minutes, one for seconds and one for the info column.
            val (backingHourRef, backingMinuteRef, liveHourRef, liveMinuteRef, refSec, refCol) = createRefs()
            // Variant 0 gives the vertical arrangement; every other value, negative included,
            // takes the else branch.
            when (variant) {
                0 -> {
                    // Chains the seconds above the column, with SpreadInside pushing the two ends
                    // to the chain bounds. The constrainAs blocks below add further links for
                    // both.
                    createVerticalChain(refSec, refCol, chainStyle = ChainStyle.SpreadInside)

                    // Color 0x1AFFFFFF is white with alpha 0x1A, about 26/255 or 10% opacity, so
                    // this 88 shows faintly. It is composed before the live hour, which shares its
                    // centerTo(parent) constraint and style, so the live digits draw on top of it.
                    Text(
                        text = "88",
                        modifier = Modifier.constrainAs(backingHourRef) { centerTo(parent) },
                        color = Color(0x1AFFFFFF),
                        style = styles.hugeTextStyle
                    )
                    DateText(
                        pattern = "HH",
                        modifier = Modifier.constrainAs(liveHourRef) { centerTo(parent) },
                        style = styles.hugeTextStyle
                    )
                    // The backing "88" follows liveHourRef rather than backingHourRef so that it lines up
                    // with the live minutes below it.
                    Text(
                        text = "88",
                        modifier = Modifier.constrainAs(backingMinuteRef) { top.linkTo(liveHourRef.bottom) },
                        color = Color(0x1AFFFFFF),
                        style = styles.hugeTextStyle
                    )
                    DateText(
                        pattern = "mm",
                        modifier = Modifier.constrainAs(liveMinuteRef) { top.linkTo(liveHourRef.bottom) },
                        style = styles.hugeTextStyle
                    )
                    // Seconds sit at the end of the live minutes in the smaller large style,
                    // pushed 15dp down by padding applied before constrainAs.
                    DateText(
                        pattern = "ss",
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .constrainAs(refSec) {
                                start.linkTo(liveMinuteRef.end)
                            },
                        style = styles.largeTextStyle,
                    )

                    // Centred vertically on the seconds by linking both its top and bottom to
                    // them. It starts at the seconds' end, with 10dp start and 15dp bottom
                    // padding.
                    Column(
                        modifier = Modifier
                            .padding(start = 10.dp, bottom = 15.dp)
                            .constrainAs(refCol) {
                                top.linkTo(refSec.top)
                                bottom.linkTo(refSec.bottom)
                                start.linkTo(refSec.end)
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DateText("EE", style = styles.captionTextStyle)
                        DateText("M月d日", style = styles.captionTextStyle)
                        // Reading location.value here makes this text recompose when the state
                        // changes. A null location or null city shows the fixed placeholder
                        // instead.
                        Text(
                            modifier = Modifier
                                .onClick(
                                    onClick = { ClockSkinBase.launchCityActivity(context) }
                                ),
                            text = location.value?.city ?: "位置",
                            style = styles.captionTextStyle
                        )
                        // A null textState shows the default_tip_text string resource; tapping
                        // this line also opens the city screen.
                        Text(
                            modifier = Modifier
                                .onClick(
                                    onClick = { ClockSkinBase.launchCityActivity(context) }
                                ),
                            text = textState.value ?: stringResource(R.string.default_tip_text),
                            style = styles.captionTextStyle
                        )
                    }
                }

                else -> {
                    // Here the column comes first and the seconds second in a horizontal chain,
                    // which spreads them to the chain's start and end.
                    createHorizontalChain(refCol, refSec, chainStyle = ChainStyle.SpreadInside)
                    Text(
                        text = "88",
                        modifier = Modifier.constrainAs(backingHourRef) { centerTo(parent) },
                        color = Color(0x1AFFFFFF),
                        style = styles.hugeTextStyle
                    )
                    DateText(
                        pattern = "HH",
                        modifier = Modifier.constrainAs(liveHourRef) { centerTo(parent) },
                        style = styles.hugeTextStyle
                    )
                    // Unlike variant 0, the minutes also align their start with the hour's start,
                    // so the two readings stack left-aligned.
                    Text(
                        text = "88",
                        modifier = Modifier.constrainAs(backingMinuteRef) {
                            start.linkTo(liveHourRef.start)
                            top.linkTo(liveHourRef.bottom)
                        },
                        color = Color(0x1AFFFFFF),
                        style = styles.hugeTextStyle
                    )
                    DateText(
                        pattern = "mm",
                        modifier = Modifier.constrainAs(liveMinuteRef) {
                            start.linkTo(liveHourRef.start)
                            top.linkTo(liveHourRef.bottom)
                        },
                        style = styles.hugeTextStyle
                    )

                    // Ends where the seconds start and, with fillToConstraints, takes the width
                    // its constraints allow instead of wrapping its content.
                    Column(
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .constrainAs(refCol) {
                                top.linkTo(refSec.top)
                                bottom.linkTo(refSec.bottom)
                                end.linkTo(refSec.start)
                                width = Dimension.fillToConstraints
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DateText("EE", style = styles.captionTextStyle)
                        DateText("M月d日", style = styles.captionTextStyle)
                        Text(
                            modifier = Modifier
                                .onClick(
                                    onClick = { ClockSkinBase.launchCityActivity(context) }
                                ),
                            text = location.value?.city ?: "位置",
                            style = styles.captionTextStyle
                        )
                        Text(
                            modifier = Modifier
                                .onClick(
                                    onClick = { ClockSkinBase.launchCityActivity(context) }
                                ),
                            text = textState.value ?: stringResource(R.string.default_tip_text),
                            style = styles.captionTextStyle
                        )
                    }
                    // The seconds hang below the minutes and end where the minutes start, so they
                    // sit below and to the left, kept 15dp off that edge by end padding.
                    DateText(
                        pattern = "ss",
                        modifier = Modifier
                            .padding(end = 15.dp)
                            .constrainAs(refSec) {
                                top.linkTo(liveMinuteRef.bottom)
                                end.linkTo(liveMinuteRef.start)
                            },
                        style = styles.largeTextStyle,
                    )
                }
            }
        }
    }
}
