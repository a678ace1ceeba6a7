/*
 * Builds the children of a clock skin's ConstraintLayout inside a scope it is given, drawing one
 * of two fixed layouts chosen by kind. Each branch runs the same sequence: it records the scope's
 * helper hash, resets the scope, and creates five fresh references. It then composes the children,
 * each with a constraint object remembered against the references it depends on. Last, it compares
 * the hash and calls onChanged if the helpers differ. The value and state parameters are cast
 * differently per branch. For kind 0 the caller must pass a String and a ClockSkin5; for any other
 * kind it must pass a MutableState<String?> and a ClockSkin6, or the casts throw.
 */
package app.clock.skin

import com.callato.timeclock.R

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.clock2.DateText
import app.divider.onClick

/**
 * Content of a clock skin's ConstraintLayout. [kind] selects the layout:
 * 0 draws the "49"/"07" digits with a weekday row and a date line, any
 * other value draws the hour, minute and date lines of the text clock.
 */
internal class ClockLayoutContent(
    /** Scope the references and constraints are created in. */
    private val scope: ConstraintLayoutScope,
    changed: Int,
    /** Called when the helpers of [scope] changed during this pass. */
    private val onChanged: () -> Unit,
    /** Skin that handles the clicks on this layout. */
    private val state: ClockSkinBase,
    private val context: Context,
    /**
     * For kind 0 the string whose weekday characters are highlighted,
     * otherwise a `MutableState<String?>` holding the text of the bottom line.
     */
    private val value: Any?,
    private val kind: Int,
) {
    /**
     * The operator form lets the owner write content() inside its ConstraintLayout body. It has to
     * run in that layout's composition, because createRefs, reset and constrainAs all act on the
     * scope captured here. The when selects exactly one of two branches, so only one set of five
     * references exists per pass.
     */
    @Composable
    operator fun invoke() {
        with(scope) {
            when (kind) {
                0 -> {
                    // Taken before reset so the comparison at the end of the branch measures only
                    // what this pass built. If it were read after reset, a change in helpers could
                    // go unreported and onChanged would not fire.
                    val hashCodeBefore = helpersHashCode

                    // Clears what the previous composition left in the scope, so the createRefs
                    // call below starts fresh instead of adding to earlier references.
                    reset()

                    // Destructuring is positional. The first of the five references becomes
                    // hourDigitsRef and so on, so reordering these names silently swaps which
                    // child each constraint applies to.
                    val (
                        hourDigitsRef,
                        minuteDigitsRef,
                        previewBadgeRef,
                        rowRef,
                        dateRef,
                    ) = createRefs()

                    // The only clickable child in this branch. Its click builds a ClockSkinAction
                    // from the skin cast to ClockSkin5 with the number 2, so any other state type
                    // throws here. The 15 dp corner radius exceeds half the 7 dp height, and
                    // Compose clamps each corner to 3.5 dp, which yields fully rounded ends.
                    // ParentAnchorConstraints makes the badge the head of the chain that the
                    // digits, row and date hang from.
                    Box(
                        modifier = Modifier.onClick(ClockSkinAction(state as ClockSkin5, context, 2))
                            .size(35.dp, 7.dp)
                            .border(
                                width = 0.1f.dp,
                                color = Color(0xFF6DE4A2),
                                shape = RoundedCornerShape(15.dp),
                            )
                            .constrainAs(previewBadgeRef, ParentAnchorConstraints),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The 3.5 sp label sits inside a box only 7 dp tall. Turning off
                        // includeFontPadding drops the extra platform padding above and below the
                        // glyphs, which would otherwise take up much of that height.
                        Text(
                            text = stringResource(R.string.clock_preview),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 3.5.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                    }

                    // This text is constrained against hourDigitsRef, whose composable comes after
                    // it. Placement follows the references, not the order of the calls. Keying
                    // remember on the reference reuses the same constraint object across
                    // recompositions for as long as the reference is unchanged.
                    Text(
                        text = "49",
                        modifier = Modifier.constrainAs(
                            minuteDigitsRef,
                            remember(hourDigitsRef) { OffsetBelowReferenceConstraints(hourDigitsRef) },
                        ),
                        style = TextStyle(
                            color = Color(0xFF6DE4A2),
                            fontSize = 60.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(resId = R.font.light_date)),
                            textAlign = TextAlign.Center,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )

                    // The chain is previewBadgeRef, then hourDigitsRef ("07"), then minuteDigitsRef ("49"), then
                    // rowRef, then dateRef. Moving any of these references moves everything after
                    // it.
                    Text(
                        text = "07",
                        modifier = Modifier.constrainAs(
                            hourDigitsRef,
                            remember(previewBadgeRef) { ReferenceAnchoredConstraints(previewBadgeRef) },
                        ),
                        style = TextStyle(
                            color = Color(0xFFEEEEEE),
                            fontSize = 60.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(resId = R.font.light_date)),
                            textAlign = TextAlign.Center,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )

                    // The weekday row's constraints come from the "49" reference, so the row is
                    // placed relative to the minute digits rather than the parent.
                    Row(
                        modifier = Modifier.constrainAs(
                            rowRef,
                            remember(minuteDigitsRef) { FillWidthConstraint(minuteDigitsRef) },
                        ),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The row reads value as a String and asserts it non-null, so a null value
                        // throws NullPointerException here. An empty string is allowed and leaves
                        // every character unhighlighted.
                        val weekDays = (value as String?)!!
                        Text(
                            text = "\u4E00",
                            style = TextStyle(
                                color = if ("\u4E00" in weekDays) {
                                    // A character is highlighted when it occurs anywhere in
                                    // weekDays (String.contains), so order and repeats in weekDays
                                    // do not matter. For example, a weekDays holding only the
                                    // first and third characters of this row draws those two in
                                    // 0xFF6DE4A2 and the other five in 0xFFEEEEEE.
                                    Color(0xFF6DE4A2)
                                } else {
                                    Color(0xFFEEEEEE)
                                },
                                fontSize = 3.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                        // Six spacers of weight 1 sit between the seven characters and split the
                        // row's width beyond the text equally. If 60 dp remain, each gap is 10 dp.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "\u4E8C",
                            style = TextStyle(
                                color = if ("\u4E8C" in weekDays) {
                                    Color(0xFF6DE4A2)
                                } else {
                                    Color(0xFFEEEEEE)
                                },
                                fontSize = 3.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                        // This spacer and the others below repeat the same equal-weight gap.
                        // Removing one would narrow its gap to zero and widen the remaining ones.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "\u4E09",
                            style = TextStyle(
                                color = if ("\u4E09" in weekDays) {
                                    Color(0xFF6DE4A2)
                                } else {
                                    Color(0xFFEEEEEE)
                                },
                                fontSize = 3.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "\u56DB",
                            style = TextStyle(
                                color = if ("\u56DB" in weekDays) {
                                    Color(0xFF6DE4A2)
                                } else {
                                    Color(0xFFEEEEEE)
                                },
                                fontSize = 3.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "\u4E94",
                            style = TextStyle(
                                color = if ("\u4E94" in weekDays) {
                                    Color(0xFF6DE4A2)
                                } else {
                                    Color(0xFFEEEEEE)
                                },
                                fontSize = 3.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "\u516D",
                            style = TextStyle(
                                color = if ("\u516D" in weekDays) {
                                    Color(0xFF6DE4A2)
                                } else {
                                    Color(0xFFEEEEEE)
                                },
                                fontSize = 3.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // No spacer follows this last character, so with the weighted gaps it ends
                        // at the row's end edge while the first character starts at its start
                        // edge.
                        Text(
                            text = "\u65E5",
                            style = TextStyle(
                                color = if ("\u65E5" in weekDays) {
                                    Color(0xFF6DE4A2)
                                } else {
                                    Color(0xFFEEEEEE)
                                },
                                fontSize = 3.sp,
                                textAlign = TextAlign.Center,
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                        )
                    }

                    // The date line is bounded by rowRef and minuteDigitsRef, so it follows the weekday row
                    // and the "49" digits when either one moves.
                    DateText(
                        pattern = "M\u6708d\u65E5 E",
                        modifier = Modifier.constrainAs(
                            dateRef,
                            remember(rowRef, minuteDigitsRef) { StartEndConstraint(rowRef, minuteDigitsRef) },
                        ),
                        style = TextStyle(
                            color = Color(0xFFEEEEEE),
                            fontSize = 3.sp,
                            textAlign = TextAlign.Center,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )

                    // Runs after every constrainAs call of this branch, so the hash now reflects
                    // the full set of helpers built in this pass.
                    if (helpersHashCode != hashCodeBefore) onChanged()
                }
                else -> {
                    // Same bookkeeping as the kind 0 branch. The snapshot is taken before reset so
                    // that onChanged fires only when this layout's helpers actually changed.
                    val hashCodeBefore = helpersHashCode

                    reset()

                    // The five references are again positional and fresh for this pass. None of
                    // them is shared with the kind 0 branch.
                    val (
                        rowRef,
                        hourRef,
                        minuteRef,
                        dateRef,
                        weatherLineRef,
                    ) = createRefs()

                    // The row is the only child constrained to the parent directly. Hour, minute,
                    // date and the last line all derive their position from it through the chain
                    // of references.
                    Row(
                        modifier = Modifier.constrainAs(rowRef, ConstrainToParentTopStart),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Plain white 15 sp text with no modifier, so it takes its natural width
                        // at the row's start.
                        Text(
                            text = "\u73B0\u5728\u662F",
                            style = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 15.sp,
                            ),
                        )

                        // Padding is applied before size, so the row reserves 50 dp of width: the
                        // 10 dp gap plus the 40 dp box. The green background fills only the inner
                        // 40 by 21 dp.
                        Box(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(40.dp, 21.dp)
                                .background(Color(0xFF6DE4A2), RoundedCornerShape(5.dp)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Dark 0xFF1D1D1D text on the green pill. The centred content
                            // alignment keeps it in the middle of the 40 by 21 dp area whatever
                            // width the text has.
                            DateText(
                                pattern = "aa",
                                style = TextStyle(
                                    color = Color(0xFF1D1D1D),
                                    fontSize = 15.sp,
                                ),
                            )
                        }
                    }

                    // The hour line's constraint is remembered against rowRef, so it is rebuilt
                    // only when that reference changes.
                    DateText(
                        pattern = "h\u65F6",
                        modifier = Modifier.constrainAs(
                            hourRef,
                            remember(rowRef) { ConstrainTopStartInset(rowRef) },
                        ),
                        showChinese = true,
                        style = TextStyle(
                            color = Color(0xFFEEEEEE),
                            fontSize = 90.sp,
                        ),
                    )

                    // The minute line depends only on hourRef, not on the row. Moving the hour
                    // line therefore moves the minutes with it.
                    DateText(
                        pattern = "m\u5206",
                        modifier = Modifier.constrainAs(
                            minuteRef,
                            remember(hourRef) { ConstrainTopEndParent(hourRef) },
                        ),
                        showChinese = true,
                        style = TextStyle(
                            color = Color(0xFF6DE4A2),
                            fontSize = 90.sp,
                        ),
                    )

                    // The date line is also derived from hourRef and passes showChinese = false,
                    // unlike the two 90 sp lines above.
                    DateText(
                        pattern = "M\u6708d\u65E5 EE",
                        modifier = Modifier.constrainAs(
                            dateRef,
                            remember(hourRef) { ConstrainBelowStart(hourRef) },
                        ),
                        showChinese = false,
                        style = TextStyle(
                            color = Color(0xFFEEEEEE),
                            fontSize = 18.sp,
                        ),
                    )

                    // Reading MutableState.value during composition subscribes this content to it,
                    // so assigning a new string recomposes the layout. A null value shows the
                    // clock_preview string instead. Clicks go to a ClockSkinTextAction built with
                    // the skin cast to ClockSkin6 and the number 0, so any other state type throws
                    // when this line composes.
                    Text(
                        modifier = Modifier
                            .constrainAs(weatherLineRef, remember(dateRef) { ConstrainTopEnd(dateRef) })
                            .onClick(ClockSkinTextAction(state as ClockSkin6, context, 0)),
                        text = (value as MutableState<String?>).value
                            ?: stringResource(R.string.clock_preview),
                        style = TextStyle(
                            color = Color(0xFFEEEEEE),
                            fontSize = 18.sp,
                        ),
                    )

                    // Mirrors the end of the kind 0 branch and compares against the snapshot taken
                    // before this branch's reset.
                    if (helpersHashCode != hashCodeBefore) onChanged()
                }
            }
        }
    }
}
