/*
 * A predicate that compares a fixed Int against targetProvider's value, re-read on every call.
 */
package overview

class IntEqualsCheck(
    private val value : Int,
    private val targetProvider : () -> Int
) : () -> Boolean {
    override fun invoke(): Boolean{
        val possibleTarget = targetProvider.invoke()
        return (value == possibleTarget)
    }
}
