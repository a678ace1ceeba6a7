/*
 * Reads the bundled city.json asset as UTF-8 text and parses it with Gson into one CityBean.
 */
package app.timeclock.ui

import com.google.gson.Gson
import com.callato.timeclock.bean.CityBean
import com.callato.timeclock.ui.activity.CityActivity

class CityJsonLoader(private val activity: CityActivity) {
    fun load(): CityBean {
        val reader = activity.assets.open("city.json").bufferedReader(Charsets.UTF_8)
        // use closes the reader even when reading or parsing throws.
        return reader.use {
            val cityPlainText = it.readText()
            Gson().fromJson(cityPlainText, CityBean::class.java)
        }
    }
}
