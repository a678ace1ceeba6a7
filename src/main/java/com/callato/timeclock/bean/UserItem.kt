/*
 * Bundles a string resource title and drawable icon with a click callback.
 */
package com.callato.timeclock.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class UserItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val onClick: () -> Unit
)
