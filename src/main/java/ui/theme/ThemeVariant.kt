package ui.theme

/**
 * Theme variants ThemeState can hold; AppTheme.baseTheme picks the colors per entry.
 */
enum class ThemeVariant {
    /**
     * Names and order stand as written; valueOf needs the exact lowercase name.
     */
    light, turnLight, turnDark
}
