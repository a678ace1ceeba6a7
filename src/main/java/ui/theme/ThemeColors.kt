/*
 * Instance fields are per-theme colors with dark defaults. The companion holds fixed colors that
 * are read directly without a theme, and several names share one value, such as text and
 * textColor, which are both white.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors provided through AppTheme.LocalColors; the companion holds the fixed colors read
 * statically.
 */
class ThemeColors(
    val itemBg: Color = AppColors.surface,
    val text: Color = Color.White,
    val primary: Color = Color.Black,
    val lightColorBg: Color = AppColors.primary,
    val background: Color = Color.Black,
) {
    companion object {
        val surface = Color(0xFF2B2B2B)
        val border = Color(0xFF4A4A4A)
        val text = Color.White
        val textColor = Color.White
        val clockText = Color.White
        val clockTextColor = Color.White
        val infoText = Color(0xFFDAD8D8)
        val infoTextColor = Color(0xFFDAD8D8)
        val labelText = Color(0xFFDAD8D8)
        /**
         * An alpha of 0x1A on white gives roughly a ten percent white line on the dark surfaces.
         */
        val dividerColor = Color(0x1AFFFFFF)
        val titleIconTint = Color.White
        val accent = Color(0xFF28B43D)
        val statusBar = Color.Black
        val OpenBackground = Color.White
    }
}
