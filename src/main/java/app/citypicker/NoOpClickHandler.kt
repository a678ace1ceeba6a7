/*
 * A shared () -> Unit callback that does nothing when invoked.
 */
package app.citypicker

object NoOpClickHandler : () -> Unit {
    override fun invoke() {}

}
