/*
 * Pairs a uId and name with a composable lambda to render.
 */
package com.callato.timeclock.bean

import androidx.compose.runtime.Composable

data class QuadeRio(val uId: String, val name: String, val content: @Composable () -> Unit)
