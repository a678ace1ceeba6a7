/*
 * Fills a lazy list with the counties of the currently selected city, one clickable row each, with
 * a small tick beside the row that equals the stored county. Clicks go to CountySelectAction,
 * which gets all three selection states so it can record the county and report the whole province,
 * city and county path.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.callato.timeclock.R
import com.callato.timeclock.bean.CityBean
import com.callato.timeclock.bean.Location

// 区/县列表（LazyColumn 内容）：根据选中城市显示
class CountyListContent(
    private val cityState: MutableState<CityBean.City?>,
    private val onLocationSelected: ((Location) -> Unit)?,
    private val countyState: MutableState<CityBean.County?>,
    private val provinceState: MutableState<CityBean.Province?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // A null city, or a city without a county list, gives an empty list and therefore no rows.
        val counties = cityState.value?.countyList ?: emptyList()
        items(counties) { county ->
            Row(
                modifier = Modifier.clickable(
                    onClick = CountySelectAction(county, onLocationSelected, countyState, provinceState, cityState)
                )
            ) {
                // A county with a null name still gets a row, shown with an empty label.
                Text(
                    text = county.county ?: "",
                    color = Color.White
                )
                // The tick icon is shown only on the chosen county.
                if (countyState.value == county) {
                    Image(
                        painter = painterResource(R.drawable.selected),
                        contentDescription = "selected",
                        modifier = Modifier.size(10.dp)
                    )
                }
            }
        }
    }
}
