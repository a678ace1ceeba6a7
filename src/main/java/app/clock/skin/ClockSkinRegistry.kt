package app.clock.skin

/**
 * Keeps the fixed, ordered list of eight clock skins with each one's enabled flag: skin "0001" is
 * built but disabled, and all the others are enabled.
 */
object ClockSkinRegistry {

    val SKINS = listOf(
        ClockSkin1("0001").apply { enabled = false },
        ClockSkin2().apply { enabled = true },
        ClockSkin3().apply { enabled = true },
        ClockSkin4().apply { enabled = true },
        ClockSkin5("0005").apply { enabled = true },
        ClockSkin6("0006").apply { enabled = true },
        ClockSkin7("0007").apply { enabled = true },
        ClockSkin8("0008").apply { enabled = true },
    )

}
