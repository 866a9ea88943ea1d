/*
 * Branch 0 tests an Int argument for zero; other branches return Unit.
 */
package app.folder

class IntSwitchAction(private val branch: Int) {
    operator fun invoke(value: Any): Any = when (branch) {
        0 -> (value as Int) == 0
        else -> Unit
    }
}
