/*
 * Click handler for a city row that stores its city as the selected one.
 */
package app.citypicker

import androidx.compose.runtime.MutableState

import com.callato.timeclock.bean.CityBean

class SelectCityAction(
    private val cityState: MutableState<CityBean.City?>,
    private val city: CityBean.City
) : () -> Unit {
    override fun invoke() {
        // 选择市
        cityState.value = city
    }
}
