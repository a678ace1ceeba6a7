package com.bytedance.sdk.component.widget.recycler

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's own helpers that the shrinker merged under this name in the ad SDK's package.
 */
object a {
    /** [modifier] clipped to corners of [radius] dp and filled with [color]. */
    @JvmStatic
    fun j(radius: Int, modifier: Modifier, color: Color): Modifier =
        modifier.clip(RoundedCornerShape(radius.dp)).background(color)

    /**
     * The float overload takes fractional radii such as 7.5.
     */
    @JvmStatic
    fun j(radius: Float, modifier: Modifier, color: Color): Modifier =
        modifier.clip(RoundedCornerShape(radius.dp)).background(color)

    /**
     * The ordinal of a task priority kept as an unboxed enum value (value = ordinal + 1), as
     * CrashReportTask compares them.
     */
    @JvmStatic
    fun b(priority: Int): Int = priority - 1
}
