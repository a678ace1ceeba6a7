package model

import com.callato.timeclock.MyApplication
import com.callato.timeclock.ui.model.FloatWindowViewModel

/**
 * The one FloatWindowViewModel shared by FloatWindowActivity's pages and the floating windows,
 * which live on after the activity is gone.
 */
object FloatWindowModelProvider {
    /**
     * Built on first use with the application, so it holds no activity.
     */
    private val instance by lazy { FloatWindowViewModel(MyApplication.instance) }

    @JvmStatic
    fun getModel() = instance
}
