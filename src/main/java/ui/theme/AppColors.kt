package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed palette the Material scheme and the text styles are built from.
 */
object AppColors {
    /**
     * Values are 0xAARRGGBB, all fully opaque; selected repeats secondary.
     */
    val primary = Color(0xFF1F1F1F)
    val secondary = Color(0xFF3A7BD5)
    val tertiary = Color(0xFF28B43D)
    val surface = Color(0xFF2B2B2B)
    val text = Color(0xFFFFFFFF)
    val secondaryText = Color(0xFFDAD8D8)
    val labelText = Color(0xFF9E9E9E)
    val selected = Color(0xFF3A7BD5)
}

/**
 * Background behind the skin2 faces on the main screen.
 */
val SkinBackground = Color.Black
