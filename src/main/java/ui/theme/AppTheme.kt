/*
 * Builds the app's Compose themes. baseTheme picks a ThemeColors set from ThemeState.type and
 * exposes it through LocalColors, where ThemeState.getColors reads it. After each composition it
 * also runs StatusBarEffect, which refreshes the shared status-bar padding. widgetTheme wraps
 * content in MaterialTheme with a fixed light color scheme and AppTypography's mapped styles. It
 * provides no LocalColors, so unless nested in baseTheme, its content sees the ColorsFactory
 * default.
 */
package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView

 object AppTheme {


    private val lightColors = ThemeColors(
        itemBg = AppColors.primary,
        text = Color.White
    )

    private val darkColors = ThemeColors(
        itemBg = AppColors.primary,
        text = Color.Red
    )

    /**
     * Readers outside any provider get a fresh ColorsFactory default; because the local is static,
     * providing a new value recomposes the whole provided subtree.
     */
    val LocalColors = staticCompositionLocalOf(ColorsFactory)

    val colorScheme = lightColorScheme(
        primary = AppColors.secondaryText,
        secondary = AppColors.secondary,
        tertiary = AppColors.tertiary,
        surface = AppColors.surface
    )

    /**
     * 基础主题
     */
    @Composable
    fun baseTheme(content: @Composable () -> Unit) {
        // The when must stay exhaustive over ThemeVariant; a new entry fails to compile here
        // until handled.
        val colors = when (ThemeState.type) {
            ThemeVariant.light -> {
                // The same value the LocalColors default factory produces.
                ThemeColors()
            }
            ThemeVariant.turnLight -> {
                lightColors
            }
            ThemeVariant.turnDark -> {
                darkColors
            }
        }
        // SideEffect runs after every successful composition of baseTheme, so the padding is
        // re-read on each recomposition.
        SideEffect(StatusBarEffect(LocalView.current, LocalDensity.current.density))
        CompositionLocalProvider(LocalColors provides colors, content = content)
    }

    @Composable
    fun widgetTheme(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = colorScheme, typography = AppTypography.typography, content = content)
    }
}
