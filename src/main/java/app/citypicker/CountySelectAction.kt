/*
 * Click handler for a county row that stores the county as selected, then hands the listener a
 * Location built from the current selections.
 */
package app.citypicker

import androidx.compose.runtime.MutableState

import com.callato.timeclock.bean.CityBean
import com.callato.timeclock.bean.Location

class CountySelectAction(
    private val county: CityBean.County,
    private val onLocationSelected: ((Location) -> Unit)?,
    private val countyState: MutableState<CityBean.County?>,
    private val provinceState: MutableState<CityBean.Province?>,
    private val cityState: MutableState<CityBean.City?>
) : () -> Unit {
    override fun invoke() {
        // 选择县/区
        countyState.value = county
        // Nothing is reported when no listener was given, and an unselected province or city goes
        // in as null.
        onLocationSelected?.invoke(
            Location(
                provinceState.value?.province,
                cityState.value?.city,
                countyState.value?.county
            )
        )
    }
}
