/*
 * A Boolean callback that does nothing with its argument.
 */
package app.attachphoto

object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
