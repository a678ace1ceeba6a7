/*
 * Draws a permission prompt in Jetpack Compose: a full-screen backdrop with a centered 290dp card
 * listing each permission name, followed by a cancel button and an agree button. Taps on the
 * backdrop and on the cancel button both call onDismiss, while other taps inside the card go to
 * the card's own click handler. The agree button passes the permissions and onDismiss to
 * ItemClickAction.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ItemClickAction

/**
 * The caller owns visibility: this function only reports dismissal through onDismiss and never
 * hides itself.
 */
@Composable
fun PermissionDialogContent(
    permissions: List<String>,
    onDismiss: () -> Unit,
) {
    // bgColor is shared by the card background and the fill of each row's circle marker, so
    // changing it changes both.
    val bgColor = Color(0xFF272F41)
    // Passing indication = null with a fresh interaction source means a backdrop tap dismisses the
    // prompt without a ripple over the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The card swallows taps so they don't reach the dismissing backdrop
        Column(
            modifier = Modifier
                .width(290.dp)
                .background(bgColor, RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = EmptyAction,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // dividerColor is used for the circle outlines, the horizontal rule and the vertical
            // rule between the buttons.
            val dividerColor = Color(0x1ADAD8D8)
            Spacer(Modifier.height(12.dp))
            Text(
                text = "需要获取以下权限",
                style = TextStyle(
                    color = Color(0xFFDAD8D8),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center,
                    lineHeight = 27.sp,
                )
            )
            Spacer(Modifier.height(14.dp))
            // If the list is empty, no rows appear, but the title, divider and both buttons are
            // still shown.
            LazyColumn {
                // Rows are built by index, so permissions[index] is read only for indexes below
                // permissions.size. Each row is 44dp tall, so three permissions take 132dp.
                items(permissions.size) { index ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The circle is drawn in the card's own color with an outline. Because the
                        // row uses Arrangement.Center, the circle and the text are centered
                        // together, so a longer name pushes the circle further left.
                        Spacer(Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clip(CircleShape)
                            .background(bgColor)
                            .border(1.dp, dividerColor, CircleShape))
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = permissions[index],
                            style = TextStyle(
                                color = Color(0xFFF7FAF8),
                                fontSize = 15.sp,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Center,
                                lineHeight = 27.sp,
                            ),
                        )
                    }
                }
            }
            Spacer(Modifier.height(17.dp))

            // This 1dp rule separates the list from the buttons. It spans the card's full width.
            Spacer(Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(dividerColor))

            // The two buttons each have weight(1f), so they split the width that remains after the
            // 1dp divider: (290 − 1) / 2 = 144.5dp each.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                // Unlike the backdrop, the cancel button keeps the default click indication, so it
                // shows press feedback.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "取消",
                        style = TextStyle(
                            color = Color(0xFFDAD8D8),
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 27.sp,
                        )
                    )
                }

                Spacer(Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(dividerColor))

                // ItemClickAction receives the full permissions list and onDismiss, so whether the
                // prompt closes after agreeing depends on that class.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable(onClick = ItemClickAction(8, permissions, onDismiss)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "同意",
                        style = TextStyle(
                            color = Color(0xFFDAD8D8),
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 27.sp,
                        )
                    )
                }
            }
        }
    }
}
