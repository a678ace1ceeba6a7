/*
 * Click callback that writes its fixed province into the shared province state, replacing the
 * earlier choice.
 */
package app.citypicker

import androidx.compose.runtime.MutableState
import com.callato.timeclock.bean.CityBean

class ProvinceSelectAction(
    private val provinceState: MutableState<CityBean.Province>,
    private val province: CityBean.Province
) : () -> Unit {
    override fun invoke() {
        provinceState.value = province
    }
}
