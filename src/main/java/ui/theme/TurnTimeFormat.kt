package ui.theme

/**
 * Theme variants ThemeState can hold; AppTheme.baseTheme picks the colors per entry.
 */
enum class TurnTimeFormat {
    light, turnLight, turnDark
}
