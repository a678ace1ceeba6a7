/*
 * Robolectric test of the location picker. It opens CityActivity, waits for the province list and
 * taps a province, a city and a county in turn, checking each level's entries. It then checks the
 * saved location and that UserActivity's city row shows it. Screen.texts and Screen.tap find and
 * press views by their visible text.
 */
package app.citypicker

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.prefs.LocationStore
import com.callato.timeclock.bean.Location
import com.callato.timeclock.ui.activity.CityActivity
import com.callato.timeclock.ui.activity.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityPickerTest {
    private val provinces = listOf("广东省", "北京市", "浙江省", "四川省", "内蒙古自治区")

    @Test
    fun picksProvinceCityCountyAndSavesTheLocation() {
        val activity: Activity = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        Screen.idleUntil { "广东省" in Screen.texts(activity) }
        // Sorted by name length: equal lengths keep the asset's order, the long name goes last.
        assertEquals(provinces, Screen.texts(activity).filter { it in provinces })

        Screen.tap(activity, "广东省")
        assertTrue(Screen.texts(activity).containsAll(listOf("广州市", "深圳市", "珠海市")))
        Screen.tap(activity, "广州市")
        assertTrue(Screen.texts(activity).containsAll(listOf("天河区", "越秀区", "海珠区", "番禺区")))
        // The county list holds only the tapped city's counties, so a county from elsewhere must
        // be absent.
        assertTrue("南山区" !in Screen.texts(activity))
        Screen.tap(activity, "天河区")
        // Only the chosen county's row carries the tick.
        val ticked = Screen.nodes(activity.window.decorView)
            .filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("selected") == true }
        assertEquals(listOf("天河区"), ticked.map(Screen::text))

        // Tapping a county finishes the picker and saves province, city and county in that order.
        assertTrue(activity.isFinishing)
        assertEquals(Location("广东省", "广州市", "天河区"), LocationStore.loadLocation())
        // The user centre's city row shows the saved county.
        val user = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        assertTrue(Screen.idleUntil { "City setting 天河区" in Screen.texts(user) })
    }
}
