/*
 * Does nothing when invoked; primary and secondary differ only by an unstored argument.
 */
package app.ads2

class ConstantAction(
    i: Int
) : Function0<Unit> {
    companion object {
        val primary: ConstantAction = ConstantAction(0)
        val secondary: ConstantAction = ConstantAction(1)
    }
    override fun invoke() {
    }
}
