/*
 * Builds the personal-center screen as a callable composable object. It draws a full-screen
 * surface with a background image, and over it a title bar whose back action is onSave. Below that
 * is a scrolling column holding an app header, a city-setting row, one row per UserItem and a
 * final row wired to onExit. Everything the screen shows or triggers comes from the constructor.
 * The location State is read during composition, so the city label refreshes when its value
 * changes.
 */
package app.citypicker

import com.callato.timeclock.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callato.timeclock.bean.Location
import com.callato.timeclock.bean.UserItem
import ui.theme.AppTypography
import ui.theme.ThemeState

/**
 * Callbacks are nullable. onProfileClick falls back to an empty lambda here, while onSave and
 * onExit are handed on unchanged to the views that receive them.
 */
class UserSurfaceContent(
    private val onSave: (() -> Unit)?,
    private val onProfileClick: (() -> Unit)?,
    private val items: List<UserItem>,
    private val onExit: (() -> Unit)?,
    private val locationState: State<Location?>,
) {

    /**
     * As an operator invoke, an instance is called like a function, and only from inside
     * composition.
     */
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ThemeState.getColors().lightColorBg,
        ) {
            // The Box layers its children in order, so the image is drawn first and the column
            // paints over it.
            Box(modifier = Modifier.fillMaxSize()) {
                // FillWidth scales the image to the screen width and keeps its aspect ratio. It
                // lies outside the scrolling column, so it stays put while the content scrolls.
                Image(
                    painter = androidx.compose.ui.res.painterResource(id = R.drawable.queckclock_bg),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = ThemeState.defaultPadding.value,
                        ),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The title bar sits outside the scrolling column, so it stays at the top
                    // while the rows below scroll.
                    PageTitleView(
                        title = stringResource(R.string.personal_center),
                        onBack = onSave,
                    )
                    // rememberScrollState keeps the scroll position across recompositions of this
                    // screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        // The row height of 50dp matches the 50dp launcher icon, so the icon fills
                        // the row's height.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = androidx.compose.ui.res.painterResource(id = R.mipmap.ic_launcher),
                                contentDescription = "",
                                modifier = Modifier.size(50.dp),
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Column(verticalArrangement = Arrangement.Top) {
                                Text(stringResource(R.string.city_picker), style = AppTypography.subtitle)
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(stringResource(R.string.city_picker_desc), style = AppTypography.caption)
                            }
                        }
                        Spacer(modifier = Modifier.height(44.dp))
                        // The background and rounded shape are applied before the horizontal
                        // padding, so the colour spans the full width. Because clickable comes
                        // after the padding, taps register only on the inset inner area, and
                        // indication = null means no press effect is shown.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .background(
                                    color = Color(4282138960),
                                    shape = RoundedCornerShape(10.dp),
                                )
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onProfileClick ?: {},
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = androidx.compose.ui.res.painterResource(id = R.drawable.uc_avatar),
                                contentDescription = "",
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(stringResource(R.string.city_setting), style = AppTypography.body)
                            // The weighted spacer takes all leftover width, which pushes the city
                            // label to the row's right edge.
                            Spacer(modifier = Modifier.weight(1f))
                            // The label shows the current location's county. It falls back to a
                            // fixed label when either the location or its county is null.
                            Text(
                                text = locationState.value?.county ?: "设置城市",
                                style = AppTypography.footnote,
                            )
                        }
                        // Each item gets a 16dp gap above it, and an empty list adds no rows. icon
                        // and title are resource ids resolved here.
                        items.forEach { item ->
                            Spacer(modifier = Modifier.height(16.dp))
                            UserItemView(
                                icon = androidx.compose.ui.res.painterResource(id = item.icon),
                                title = stringResource(item.title),
                                onClick = item.onClick,
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        // The last row is wired to onExit rather than to a UserItem callback, and
                        // it shows a fixed secondary text string.
                        UserItemNotEndIconView(
                            icon = androidx.compose.ui.res.painterResource(id = R.drawable.uc_baby_icon),
                            title = stringResource(R.string.join_qq_group),
                            version = stringResource(R.string.ce_hui_comment),
                            onClick = onExit,
                        )
                        // The trailing 25dp gap keeps the last row clear of the screen's bottom
                        // edge when scrolled to the end.
                        Spacer(modifier = Modifier.height(25.dp))
                    }
                }
            }
        }
    }
}
