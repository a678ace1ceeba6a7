/*
 * Shared Compose pieces for screens: a page shell that handles the status-bar inset, two title
 * bars with a back icon, and dark rounded list rows, one of which ends in a custom animated
 * switch. BaseCompose measures the status-bar height once and uses it both to push its Surface
 * down and to size a white strip laid over the top of the content. FunctionSwitchItem hands its
 * checked flag and callback straight to MySwitch. MySwitch keeps no state of its own, so its thumb
 * moves only after the caller changes checked in response to onCheckedChange.
 */
package app.citypicker

import com.callato.timeclock.R

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.divider.onClick
import ui.theme.AppTypography
import ui.theme.ThemeColors

@Composable
fun BaseCompose(
    color: Color = MaterialTheme.colorScheme.surface,
    statusBarPadding: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // Converts the status-bar inset from pixels to dp with the current density. For example, 72 px
    // at density 3 gives 24 dp.
    val topPadding = with(LocalDensity.current) {
        WindowInsets.statusBars.getTop(this).toDp()
    }

    // When statusBarPadding is false, the top padding is 0 dp and content starts at the very top
    // of the window.
    Surface(
        modifier = Modifier
            .background(color)
            .padding(top = if (statusBarPadding) topPadding else 0.dp),
        color = color
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Content is emitted first so the strip below is drawn over it.
            content()
            // This strip is always topPadding tall, whatever statusBarPadding says. When the
            // padding is off, the strip therefore covers the top topPadding of the content in
            // white instead of sitting above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topPadding)
                    .background(Color.White)
                    .align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun BaseTitle(
    title: String,
    onBack: (() -> Unit)? = null,
    color: Color = ThemeColors.titleIconTint,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 20.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        // The back icon is always shown. A null onBack becomes an empty lambda, so the icon stays
        // in the layout but does nothing when tapped.
        Icon(
            painter = painterResource(id = R.drawable.pic_return_black),
            contentDescription = "",
            modifier = Modifier.onClick(onClick =onBack ?: {})
                .align(Alignment.CenterStart), tint = color
        )

        // Extra content is invoked last, in the same BoxScope, so it draws above the title and the
        // icon and can align itself with BoxScope modifiers.
        content?.invoke(this)
    }
}

@Composable
fun FunctionSwitchItem(
    title: String, @DrawableRes icon: Int,
    @DrawableRes rightIcon: Int? = null,
    checked: Boolean,
    onClick: (() -> Unit)? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0xFF3C4150), RoundedCornerShape(10.dp))
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon), contentDescription = null,
            modifier = Modifier.size(25.dp)
        )

        Text(
            text = title, modifier = Modifier.padding(start = 10.dp),
            style = AppTypography.body
        )

        Spacer(Modifier.width(10.dp))
        // The optional right icon is the only tappable part of this row besides the switch. It
        // runs onClick, or an empty lambda when onClick is null.
        if (rightIcon != null) {
            Image(
                painter = painterResource(rightIcon),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onClick ?: {})
            )
        }

        // This weighted spacer takes all the remaining width, pushing the switch to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        MySwitch(checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * 自定义开关
 */
@Composable
fun MySwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // The thumb's x offset in dp moves between 2.5 (off) and 25 (on) over 300 ms. With the 20 dp
    // thumb, off spans 2.5 to 22.5 dp and on spans 25 to 45 dp of the 50 dp track.
    val thumbOffset by animateFloatAsState(
        targetValue = if (checked) 25f else 2.5f,
        animationSpec = tween(300),
        label = ""
    )

    Surface(
        modifier = Modifier
            .width(50.dp)
            .height(25.dp),
        shape = RoundedCornerShape(12.5.dp)
    ) {
        // A tap reports the opposite of the current checked value. Nothing changes here, so the
        // thumb stays put until the caller passes the new value back in.
        Box(
            modifier = Modifier.onClick(false){
                onCheckedChange?.invoke(!checked)
            }) {
            Spacer(
                modifier = Modifier
                    .offset(x = thumbOffset.dp)
                    .padding(top = 2.5.dp)
                    .size(20.dp) // 滑块尺寸
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    )
            )
        }
    }
}

@Composable
fun PageTitleView(modifier: Modifier = Modifier, title: String, onBack: (() -> Unit)? = null) {
    // The caller's modifier goes first through then, and the fixed full width and 45 dp height are
    // applied after it.
    Box(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(45.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.pic_return_black),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onBack ?: {})
        )

        Text(
            title,
            modifier = Modifier.align(Alignment.Center),
            style = AppTypography.headline
        )
    }
}

@Composable
fun UserItemNotEndIconView(
    icon: Painter, title: String, version: String,
    onClick: (() -> Unit)? = null
) {
    // The interaction source is remembered so it survives recomposition. It is passed to clickable
    // together with a null indication, so taps show no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Because clickable comes after padding, it covers only the area inside the 16 dp side
    // padding, so taps in that padding are not handled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0xFF3C4150), RoundedCornerShape(10.dp))
            .padding(start = 16.dp, end = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                null,
                onClick = onClick ?: {}
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = icon, contentDescription = "")
        Spacer(Modifier.width(12.dp))
        Text(title, style = AppTypography.body)
        Spacer(Modifier.weight(1f))
        // The version text sits at the far end, after the weighted spacer.
        Text(version, style = AppTypography.footnote)
    }
}

@Composable
fun UserItemView(icon: Painter, title: String, onClick: () -> Unit = {}) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // This row works like UserItemNotEndIconView, but onClick is required (defaulting to an empty
    // lambda), the end padding is 13 dp, and it ends with a fixed trailing image instead of text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0xFF3C4150), RoundedCornerShape(10.dp))
            .padding(start = 16.dp, end = 13.dp)
            .clickable(
                interactionSource = interactionSource,
                null,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = icon, contentDescription = "")
        Spacer(Modifier.width(12.dp))
        Text(title, style = AppTypography.body)
        Spacer(Modifier.weight(1f))
        // The trailing image is always the same drawable, whatever the caller passes in.
        Image(painter = painterResource(R.drawable.pic_bit), contentDescription = "")
    }
}
