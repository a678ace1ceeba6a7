package app.citypicker

import androidx.compose.runtime.Composable

class ContentWrapper(
    val modifier: Int,
    val flw_clock_killsec_count_switch: Boolean,
    val onCheckedChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        MySwitch(flw_clock_killsec_count_switch, onCheckedChange)
    }
}
