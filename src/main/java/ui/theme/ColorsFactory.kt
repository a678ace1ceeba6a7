/*
 * Supplies a fresh default ThemeColors on each call, as the fallback factory for
 * AppTheme.LocalColors.
 */
package ui.theme

object ColorsFactory : () -> ThemeColors {
    override fun invoke(): ThemeColors {
        return ThemeColors()
    }
}
