/*
 * Picks the page by kind: 0 shows ContactUsScaffold and any other value shows WidgetUI.
 */
package app.citypicker

import androidx.compose.runtime.Composable

class ContactOrWidgetPage(
    val kind: Int,
    val content: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ContactUsScaffold(content)()
            else -> app.widget.CommonUtils.WidgetUI(content)
        }
    }
}
