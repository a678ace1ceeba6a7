/*
 * Draws the home screen as two layers in a Box. The lower layer shows the clock view chosen by the
 * current skin's type, and it is blurred while showMask is true. Tapping that layer posts true to
 * mainModel.enabled. The upper layer is HomeVisibilityContent, which animates in and out as
 * showMask changes and receives the menu callbacks, bitmap and mainModel.
 */
package app.citypicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import app.clock.ClockTypeScreens
import app.clock.skin.ClockSkinRegistry
import app.divider.onClick
import ui.theme.SkinBackground
import app.timepiece.TimepieceUI
import com.callato.timeclock.bean.ClockSkin
import app.clock.ClockSkinType
import com.callato.timeclock.ui.model.MainModel

@Composable
fun HomeContent(
    showMask: State<Boolean>,
    mainModel: MainModel,
    clockSkin: State<ClockSkin>,
    onUserCentreClick: () -> Unit,
    onSkinPickerClick: () -> Unit,
    onWidgetsClick: () -> Unit,
    onFloatWindowClick: () -> Unit,
    onOrientationClick: () -> Unit,
    bitmap: Int,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The blur goes from 0dp to 15dp while the mask is shown, so the overlay stands out
        // against the clock behind it.
        Box(modifier = Modifier.fillMaxSize()
            .blur(if (showMask.value) 15.dp else 0.dp)
            .onClick { mainModel.enabled.postValue(true) }) {
            // Reading clockSkin.value here means a skin change recomposes only this layer. A skin
            // type with no branch of its own draws nothing.
            when (clockSkin.value.clockSkinType) {
                ClockSkinType.Skin2 -> Box(
                    modifier = Modifier.fillMaxSize().background(SkinBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // Falls back to the first registered skin when the stored id is unknown
                    val skin2Id = clockSkin.value.skin2Id
                    val skins = ClockSkinRegistry.SKINS
                    (skins.find { it.skinName == skin2Id } ?: skins[0]).Content()
                }
                // Clock and Timepiece skins pass only their own type field. skin2Id is read only
                // for Skin2.
                ClockSkinType.Clock -> ClockTypeScreens.ClockScreen(clockSkin.value.clockType)
                ClockSkinType.Timepiece -> TimepieceUI(clockSkin.value.timepieceType)
                else -> {}
            }
        }
        // The overlay leaves the composition when hidden and enters by sliding vertically while
        // fading in, then reverses this on exit.
        AnimatedVisibility(
            visible = showMask.value,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            HomeVisibilityContent(
                onUserCentreClick, onSkinPickerClick, onWidgetsClick, onFloatWindowClick, onOrientationClick, bitmap, mainModel
            )
        }
    }
}
