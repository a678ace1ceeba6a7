/*
 * Orders provinces, cities or counties by name length, with mode choosing which CityBean nested
 * type both arguments are cast to.
 */
package app.timeclock.ui

import com.callato.timeclock.bean.CityBean

class CityNameLengthComparator(private val mode: Int) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        // Mode 0 casts to Province, 1 to City, any other value to County; an argument of the wrong
        // type throws ClassCastException.
        return when (mode) {
            0 -> {
                var a = (first as CityBean.Province).province
                var b = (second as CityBean.Province).province
                // Null or empty names count as length 0, so null against "ab" compares 0 with 2
                // and returns a negative result.
                if (a.isNullOrEmpty()) a = ""
                if (b.isNullOrEmpty()) b = ""
                a.length.compareTo(b.length)
            }
            1 -> {
                var a = (first as CityBean.City).city
                var b = (second as CityBean.City).city
                if (a.isNullOrEmpty()) a = ""
                if (b.isNullOrEmpty()) b = ""
                a.length.compareTo(b.length)
            }
            else -> {
                var a = (first as CityBean.County).county
                var b = (second as CityBean.County).county
                if (a.isNullOrEmpty()) a = ""
                if (b.isNullOrEmpty()) b = ""
                a.length.compareTo(b.length)
            }
        }
    }
}
