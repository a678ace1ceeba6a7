/*
 * Groups a skin type, timepiece type and clock type with a skin2Id string, all mutable.
 */
package com.callato.timeclock.bean

import app.clock.ClockSkinType
import app.clock.ClockType
import app.clock.TimepieceType

data class ClockSkin(

    var clockSkinType: ClockSkinType,
    var timepieceType: TimepieceType,
    var clockType: ClockType,
    var skin2Id: String
)
