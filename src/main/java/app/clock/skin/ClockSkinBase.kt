/*
 * Base for clock skins that draw either a live clock or a preview from a ClockModel, picking a
 * portrait or landscape body from the current configuration. Preview and Content read the
 * orientation when they compose and forward the same model to one of four abstract composables
 * that subclasses supply. The companion starts CityActivity from a given Context.
 */
package app.clock.skin

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callato.timeclock.clock.skin2.ClockModel
import com.callato.timeclock.ui.activity.CityActivity

abstract class ClockSkinBase(val skinName: String) {

    open var enabled = false

    val skinId: String = "skin2"

    @Composable
    fun Preview(
        viewModel: ClockModel = viewModel()
    ) {
        val context = LocalView.current.context
        // Only portrait and landscape are matched; any other orientation value, such as
        // ORIENTATION_UNDEFINED, renders nothing.
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                previewPortrait(viewModel)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                previewLandscape(viewModel)
            }
        }
    }

    @Composable
    abstract fun previewLandscape(viewModel: ClockModel)

    @Composable
    abstract fun previewPortrait(viewModel: ClockModel)

    @Composable
    abstract fun contentLandscape(viewModel: ClockModel)

    @Composable
    abstract fun contentPortrait(viewModel: ClockModel)

    @Composable
    fun Content(
        viewModel: ClockModel = viewModel()
    ) {
        val context = LocalView.current.context
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                contentPortrait(viewModel)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                contentLandscape(viewModel)
            }
        }
    }

    companion object {
        @JvmStatic
        fun launchCityActivity(context: Context) {
            val intent = Intent(context, CityActivity::class.java)
            context.startActivity(intent)
        }
    }
}
