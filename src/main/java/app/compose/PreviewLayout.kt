/*
 * Lays out a clock preview inside a ConstraintLayout scope. It shows large hour and minute digits,
 * each over a faint "88" backdrop, a column of weekday, date and location text, and the seconds,
 * with the column and the seconds joined in a horizontal chain. The steps run in a fixed order:
 * record the scope's helper hash, reset the scope, create the references and the chain, emit the
 * children, then compare the hash. onLayoutChanged fires only when the helpers created in this
 * pass hash differently from the ones before.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.clock.skin.ClockSkin4 as ClockStyles
import app.clock2.DateText

/**
 * Lays out the clock preview in [scope] and calls [onLayoutChanged] when the helpers changed.
 */
@Composable
internal fun PreviewLayout(
    scope: ConstraintLayoutScope,
    onLayoutChanged: () -> Unit,
    style: ClockStyles
) {
    // The hash is taken before reset so it reflects the previous pass's helpers for the comparison
    // at the end.
    val constraintSetCode = scope.helpersHashCode
    // Clears the scope's helpers before this pass creates them again.
    scope.reset()
    // createRefs supports destructuring, so these six names take the references in declaration
    // order.
    val (hourBackdrop, minuteBackdrop, hourText, minuteText, secondText, infoColumn) = scope.createRefs()
    // SpreadInside pins the info column to the chain's start and the seconds to its end, with the
    // free space between them.
    scope.createHorizontalChain(
        infoColumn,
        secondText,
        chainStyle = ChainStyle.SpreadInside
    )

    with(scope) {
        // 0x1AFFFFFF is white at alpha 0x1A, about 10% opacity. Anchored like the hour digits, it
        // shows as a dim backdrop behind them.
        Text(
            "88",
            modifier = Modifier.constrainAs(hourBackdrop) {
                top.linkTo(anchor = parent.top)
                start.linkTo(anchor = parent.start)
            },
            color = Color(0x1AFFFFFF),
            style = style.titleTextStyle
        )

        DateText(
            pattern = "HH",
            modifier = Modifier.constrainAs(hourText) {
                top.linkTo(anchor = parent.top)
                start.linkTo(anchor = parent.start)
            },
            style = style.titleTextStyle
        )
        // Anchored to hourText rather than hourBackdrop, so it lands exactly where the minute
        // digits are placed.
        Text(
            "88",
            modifier = Modifier.constrainAs(minuteBackdrop) {
                top.linkTo(anchor = hourText.bottom)
                start.linkTo(anchor = hourText.start)
            },
            color = Color(0x1AFFFFFF),
            style = style.titleTextStyle,
        )
        DateText(
            pattern = "mm",
            modifier = Modifier.constrainAs(minuteText) {
                top.linkTo(anchor = hourText.bottom)
                start.linkTo(anchor = hourText.start)
            },
            style = style.titleTextStyle
        )
        // The column is bounded vertically between the minute top and the seconds top and centred
        // in that span. Its horizontal place comes from the chain.
        Column(modifier = Modifier
            .padding(start = 5.dp)
            .constrainAs(infoColumn) {
                top.linkTo(anchor = minuteText.top)
                bottom.linkTo(anchor = secondText.top)
            }, verticalArrangement = Arrangement.Center) {
            DateText("EE", style = style.dotTextStyle)
            DateText("M月d日", style = style.dotTextStyle)
            Text("位置", style = style.dotTextStyle)
            Text("位置天气", style = style.dotTextStyle)
        }
        // Only the bottom is constrained, to the minute digits' bottom. The chain sets the
        // horizontal position.
        DateText(
            pattern = "ss",
            modifier = Modifier
                .padding(end = 2.dp)
                .constrainAs(secondText) {
                    bottom.linkTo(anchor = minuteText.bottom)
                },
            style = style.subtitleTextStyle
        )
    }
    if (constraintSetCode != scope.helpersHashCode) {
        onLayoutChanged()
    }
}
