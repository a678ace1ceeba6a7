/*
 * Shows a three-column province, city and county picker over the view model's city data. The
 * screen owns the three selections and passes their holders to each column's content builder, so a
 * column can read the choices to its left. Changing the province clears the city, and that change
 * in turn clears the county, so a deeper choice made under an old parent never survives. The
 * chosen Location reaches onSelect only through the county column.
 */
package app.citypicker

import com.callato.timeclock.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.timeclock.bean.CityBean
import com.callato.timeclock.bean.Location
import com.callato.timeclock.ui.model.CityViewModel

@Composable
fun CityUI(
    model: CityViewModel = viewModel(), onBack: (() -> Unit)? = null, onSelect: ((Location) -> Unit)? = null
) {
    // Reading cityData as State recomposes the screen on each LiveData emission, and the value is
    // null until the first one.
    val provinces = model.cityData.observeAsState()
    val selectedProvince = remember { mutableStateOf<CityBean.Province?>(null) }
    val selectedCity = remember { mutableStateOf<CityBean.City?>(null) }
    val selectedDistrict = remember { mutableStateOf<CityBean.County?>(null) }

    // Effects run after composition, so the reset lands a frame later, and the city reset then
    // changes the next effect's key, which clears the county.
    LaunchedEffect(selectedProvince.value) { selectedCity.value = null }
    LaunchedEffect(selectedCity.value) { selectedDistrict.value = null }

    BaseCompose {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            BaseTitle(stringResource(R.string.str_select_city), onBack)
            Spacer(modifier = Modifier.height(12.dp))
            // Weight 1 makes the row take all the height left under the title and spacer.
            Row(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {
                // The keys are the State holders, not their values, so each list reads the current
                // selections through those holders.
                LazyColumn(modifier = Modifier.weight(10f),
                    content = remember(provinces, selectedProvince) {
                        ProvinceListContent(
                            cityBean = provinces,
                            selectedProvince = selectedProvince
                        )
                    }
                )
                LazyColumn(modifier = Modifier.weight(10f),
                    content = remember(selectedProvince, selectedCity) {
                        CityListContent(
                            selectedProvince = selectedProvince,
                            selectedCity = selectedCity
                        )
                    }
                )
                // Weights 10, 10 and 16 split the row width into 10/36, 10/36 and 16/36, so this
                // column gets about 44%.
                LazyColumn(modifier = Modifier.weight(16f),
                    content = remember(selectedCity, selectedDistrict, onSelect, selectedProvince) {
                        CountyListContent(
                            cityState = selectedCity,
                            onLocationSelected = onSelect,
                            countyState = selectedDistrict,
                            provinceState = selectedProvince)
                    }
                )
            }
        }
    }
}
