/*
 * Emits one white, clickable text row for each city of the currently selected province into a lazy
 * list. Clicking a row stores that city in the shared selected-city state through
 * SelectCityAction.
 */
package app.citypicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.callato.timeclock.bean.CityBean

// 城市列表（LazyColumn 内容）：根据选中省份显示
class CityListContent(
    private val selectedProvince: MutableState<CityBean.Province?>,
    private val selectedCity: MutableState<CityBean.City?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // No province chosen yet, or a province without a city list, gives an empty list, so no
        // rows are emitted.
        val cities = selectedProvince.value?.cityList ?: emptyList()
        items(cities) { city ->
            Text(
                text = city.city ?: "",
                color = Color.White,
                modifier = Modifier.clickable(onClick = SelectCityAction(selectedCity, city))
            )
        }
    }
}
