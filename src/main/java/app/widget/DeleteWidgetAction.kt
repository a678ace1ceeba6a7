/*
 * Wraps deleting one widget config as a suspend function that callers can invoke later.
 */
package app.widget

import entity.WidgetConfig

class DeleteWidgetAction(
    private val repository: WidgetConfigDao,
    private val config: WidgetConfig,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.delete(config)
    }
}
