package app.clock.skin

object ClockSkinRegistry {

    /**
     * The order of this list is the skin order. Skins flagged with enable = false, such as
     * ClockSkin1, stay listed but are marked disabled.
     */
    val SKINS = listOf(
        ClockSkin1("0001").apply { enable = false },
        ClockSkin2().apply { enable = true },
        ClockSkin3().apply { enable = true },
        ClockSkin4().apply { enable = true },
        ClockSkin5("0005").apply { enable = true },
        ClockSkin6("0006").apply { enable = true },
        ClockSkin7("0007").apply { enable = true },
        ClockSkin8("0008").apply { enable = true },
    )

}
