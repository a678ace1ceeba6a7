/*
 * Passes the opposite of enabled to onToggle, which may be null.
 */
package app.citypicker

class ToggleAction(
    val onToggle: ((Boolean) -> Unit)?,
    val enabled: Boolean,
) : (() -> Unit) {
    override fun invoke() {
        onToggle?.invoke(!enabled)
    }
}
