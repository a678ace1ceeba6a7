/*
 * Builds the app's home menu in Compose as dark translucent screens of rounded gradient cards,
 * each card wired to one navigation callback. MenuUI reads the current orientation from the
 * context configuration and picks either the stacked portrait layout or the single-row landscape
 * layout, passing the same callbacks to both. Both layouts share MenuTab as a header and MenuItem
 * as the card body, so a card's content is set in MenuItem and its size, click handling and border
 * are set in the modifier each layout builds.
 */
package app.citypicker

import com.callato.timeclock.R

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.divider.onClick
import ui.theme.ThemeColors

/**
 * Draws one card's content as title, faded subtitle and an optional image pushed to the bottom
 * right. Padding is chained after the caller's modifier, so the text sits inside the caller's
 * background and border. If painter is null, only the two texts are drawn.
 */
@Composable
fun MenuItem(
    modifier: Modifier,
    painter: Painter?=null,
    title: String="Item",
    subtitle:String="Item"
){
    Column(modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top){
        Text(title, style = TextStyle(Color.White, fontSize = 17.sp, fontWeight = FontWeight(510)))
        Spacer(Modifier.height(8.dp))
        Text(subtitle, style = TextStyle(
            Color.White.copy(0.4f), fontSize = 12.sp,
            fontWeight = FontWeight(400),
            lineHeight = 18.sp
        ))
        // The weighted spacer takes the leftover height, which keeps the image at the card's
        // bottom; the callers' aspectRatio modifiers give the card that fixed height.
        Spacer(modifier = Modifier.weight(1f))
        // Arrangement.Start is overridden in effect by the weighted spacer below, which pushes the
        // image to the right edge.
        if(painter!=null) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start){
            Spacer(modifier = Modifier.weight(1f))
            Image(painter, contentDescription = title)
        }
    }
}

/**
 * Header row with the app name and a fixed tagline on the left and a settings icon on the right.
 * toUser may be null; the button is still shown, and tapping it then does nothing because of the
 * safe call.
 */
@Composable
fun MenuTab(toUser: (() -> Unit)?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically){
        Column(verticalArrangement = Arrangement.Top){
            Text(stringResource(R.string.app_name),style = TextStyle(Color.White, fontSize = 20.sp, fontWeight = FontWeight(510)))
            Spacer(Modifier.height(6.dp))
            Text(
                "与时间同行，在分秒间寻生活的真意。",
                style = TextStyle(Color.White.copy(0.4f), fontSize = 15.sp, fontWeight = FontWeight(400))
            )
        }
        // Takes all remaining width so the icon button lands at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        IconButton({toUser?.invoke()}) {
            Image(painterResource(R.drawable.ic_menu_set), contentDescription = stringResource(R.string.setting))
        }
    }
}


@Composable
fun MenuUIPortrait(
    modifier: Modifier=Modifier, toUser: (() -> Unit)?,
    toSkin: () -> Unit,
    toWidget: () -> Unit,
    toFloat: () -> Unit,
    toOrientation: () -> Unit){
    // With Offset.Infinite as the end, the gradient runs from the top-left to the bottom-right
    // corner of whatever size is drawn. The second stop keeps the same colour at 0x33 alpha, so
    // each card fades toward that corner.
    val cellBackground=Brush.linearGradient(colors = listOf(Color(0xFF2A374B),Color(0x332A374B)), start = Offset(0f,0f), end = Offset.Infinite)
    // Shared base modifier for every card: gradient fill, then a 1dp gradient border on the same
    // 15dp shape. Each card appends its own onClick, size and aspect ratio to it.
    val itemBg=Modifier
        .background(cellBackground, RoundedCornerShape(15.dp))
        .border(1.dp, Brush.linearGradient(colors = listOf(Color(0xFF647797),Color(0x33647797)), start = Offset(0f,0f), end = Offset.Infinite), RoundedCornerShape(15.dp))
    // The 0xB3 alpha makes the full-screen backdrop black at about 70% opacity.
    Column(modifier = modifier
        .fillMaxSize()
        .background(Color(0xB3000000))
        .padding(horizontal = 25.dp)
        .padding(top = 50.dp)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top){
        MenuTab(toUser)
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Top
        ){
            Row(horizontalArrangement = Arrangement.Start) {
                // Height is width × 136/75. At a width of 150dp the card is 272dp tall, which
                // matches the right column at that width: two cards of 150 × 1.3/1.5 = 130dp plus
                // the 12dp gap. At other widths the two sides differ slightly.
                MenuItem(itemBg.onClick(toSkin).weight(1f).aspectRatio(75f / 136f),
                    painter = painterResource(id = R.drawable.img_1),
                    title = stringResource(R.string.custom_ui),
                    subtitle = stringResource(R.string.customize_the_appearance_of_cards)
                )
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top) {
                    MenuItem(itemBg.onClick(toFloat).fillMaxWidth().aspectRatio(1.5f / 1.3f),
                        painter = painterResource(id = R.drawable.img),
                        title = stringResource(R.string.floating_chapter),
                        subtitle = stringResource(R.string.create_a_floating_window)
                    )
                    Spacer(Modifier.height(12.dp))
                    MenuItem(itemBg.onClick(toWidget).fillMaxWidth().aspectRatio(1.5f / 1.3f),
                        painter = painterResource(id = R.drawable.img_4),
                        title = stringResource(R.string.widget),
                        subtitle = stringResource(R.string.swipe_a_screen)
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            // A full-width card at 2.4:1.3, so a width of 312dp gives a height of 169dp. The title
            // switches between the portrait and landscape strings using the orientation at
            // composition time.
            MenuItem(itemBg.onClick(toOrientation).fillMaxWidth().aspectRatio(2.4f / 1.3f),
                painter = painterResource(id = R.drawable.img_2),
                title = if (LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) stringResource(R.string.portrait_mode) else stringResource(
                    R.string.landscape_mode
                ),
                subtitle = stringResource(R.string.choose_landscape_screen_or)
            )
            Spacer(Modifier.height(30.dp))
        }
        }
        // Border is chained before padding, so the 15dp outline encloses the 18dp by 7dp inner
        // padding.
        Text(
            stringResource(R.string.version_info),
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .border(0.5.dp, Color(0xFF464646), RoundedCornerShape(15.dp))
                .padding(horizontal = 18.dp, vertical = 7.dp),
            style = TextStyle(ThemeColors.labelText, fontSize = 12.sp)
        )
        Spacer(Modifier.height(50.dp))
    }
}

/**
 * Chooses the layout from the orientation in the current context configuration. The non-null
 * toUser is passed into the layouts' nullable parameter.
 */
@Composable
fun MenuUI(
    modifier: Modifier=Modifier, toUser: () -> Unit,
    toSkin:()->Unit,
    toWidget:()->Unit,
    toFloat:()->Unit,
    toOrientation:()->Unit){
   if(LocalContext.current.resources.configuration.orientation==Configuration.ORIENTATION_PORTRAIT) MenuUIPortrait(modifier,toUser,toSkin,toWidget,toFloat,toOrientation) else MenuUILandscape(modifier,toUser,toSkin,toWidget,toFloat,toOrientation)
}

/**
 * Same cards and callbacks as the portrait layout, laid out as one row of four cards.
 */
@Composable
fun MenuUILandscape(
    modifier: Modifier= Modifier, toUser: (() -> Unit)?,
    toSkin: () -> Unit,
    toWidget: () -> Unit,
    toFloat: () -> Unit,
    toOrientation: () -> Unit){
    val cellBackground=Brush.linearGradient(colors = listOf(Color(0xFF2A374B),Color(0x332A374B)), start = Offset(0f,0f), end = Offset.Infinite)
    // Same gradient fill and border as the portrait base modifier, repeated here, so a style
    // change must be made in both places.
    val itemBg=Modifier.background(cellBackground, RoundedCornerShape(15.dp))
        .border(1.dp, Brush.linearGradient(colors = listOf(Color(0xFF647797),Color(0x33647797)), start = Offset(0f,0f), end = Offset.Infinite), RoundedCornerShape(15.dp))
    Column(modifier = modifier
        .fillMaxSize()
        .background(Color(0xB3000000))
        .padding(32.dp)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top){
        MenuTab(toUser)
        Spacer(modifier = Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.Start) {
            // Each card's weight equals the width term of its aspect ratio over a shared height of
            // 185, so all four cards end up equally tall. For example, with 699dp left after the
            // three 10dp spacers, the widths are 163, 163, 163 and 210dp and every height is
            // 185dp.
            MenuItem(itemBg.onClick(toSkin).weight(163f).aspectRatio(163f/185f),
                painter = painterResource(id = R.drawable.img_1),
                title = stringResource(R.string.custom_ui),
                subtitle = stringResource(R.string.customize_the_appearance_of_cards)
            )
            Spacer(Modifier.width(10.dp))
            MenuItem(itemBg.onClick(toFloat).weight(163f).aspectRatio(163f/185f),
                painter = painterResource(id = R.drawable.img),
                title = stringResource(R.string.floating_chapter),
                subtitle = stringResource(R.string.create_a_floating_window)
            )
            Spacer(Modifier.width(10.dp))
            MenuItem(itemBg.onClick(toWidget).weight(163f).aspectRatio(163f/185f),
                painter = painterResource(id = R.drawable.img_4),
                title = stringResource(R.string.widget),
                subtitle = stringResource(R.string.swipe_a_screen)
            )
            Spacer(Modifier.width(10.dp))
            // The wider card is for the orientation setting; its title follows the current
            // orientation, as in the portrait layout.
            MenuItem(itemBg.onClick(toOrientation).weight(210f).aspectRatio(210f/185f),
                painter = painterResource(id = R.drawable.img_2),
                title = if (LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) stringResource(R.string.portrait_mode) else stringResource(
                    R.string.landscape_mode
                ),
                subtitle = stringResource(R.string.choose_landscape_screen_or)
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The version badge is centred horizontally and styled the same as in the portrait layout,
        // but it has no bottom spacer after it; the 32dp column padding gives its bottom margin.
        Text(
            stringResource(R.string.version_info),
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .border(0.5.dp, Color(0xFF464646), RoundedCornerShape(15.dp))
                .padding(horizontal = 18.dp, vertical = 7.dp),
            style = TextStyle(ThemeColors.labelText, fontSize = 12.sp)
        )
    }
}
