/*
 * Sorts a CityBean's provinces, then each province's cities and each city's counties, with
 * CityNameLengthComparator given 0, 1 and 2, and then posts the bean to cityViewModel.cityData.
 */
package app.timeclock.ui

import com.callato.timeclock.bean.CityBean
import com.callato.timeclock.ui.activity.CityActivity

class CityDataHandler(
    val activity: CityActivity
) : Function1<CityBean, Unit> {
    override fun invoke(bean: CityBean) {
        // Null lists stay null and are skipped; sortedWith builds new lists that replace the old
        // ones.
        bean.provinceList = bean.provinceList?.let { provinces ->
            provinces.sortedWith(CityNameLengthComparator(0))
        }
        bean.provinceList?.forEach { province ->
            province.cityList = province.cityList?.let { cities ->
                cities.sortedWith(CityNameLengthComparator(1))
            }
            province.cityList?.forEach { city ->
                city.countyList = city.countyList?.let { counties ->
                    counties.sortedWith(CityNameLengthComparator(2))
                }
            }
        }
        activity.cityViewModel.cityData.postValue(bean)
    }
}
