package app.widget

import entity.WidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the given config over the stored row of its widget id.
 */
class WidgetConfigUpdateBlock(
    private val dao: WidgetConfigDaoImpl,
    private val config: WidgetConfig,
) : suspend (CoroutineScope) -> Unit {
    /**
     * If no row matches, nothing is written and no error is raised.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dao.update(config)
    }
}
