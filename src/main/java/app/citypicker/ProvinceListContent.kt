/*
 * Fills a lazy list with one row per province of the loaded city data: a white name followed by a
 * right arrow. Clicking a row writes that province into the shared selected-province state, which
 * the city list reads to choose its rows.
 */
package app.citypicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.callato.timeclock.R
import com.callato.timeclock.bean.CityBean

// 省份列表（LazyColumn 内容）
class ProvinceListContent(
    private val cityBean: State<CityBean?>,
    private val selectedProvince: MutableState<CityBean.Province?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // While the city data is still null, or has no province list, the list stays empty.
        val provs = cityBean.value?.provinceList ?: emptyList()
        items(provs) { prov ->
            Row(modifier = Modifier.clickable { selectedProvince.value = prov }) {
                // A null province name is shown as an empty label.
                Text(
                    text = prov.province ?: "",
                    color = Color.White
                )
                Image(
                    painter = painterResource(R.drawable.arrow_right_24),
                    contentDescription = "Right Arrow",
                    modifier = Modifier.size(18.dp)
                )
            }
        }
    }
}
