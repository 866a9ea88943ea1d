/*
 * Always returns null whatever it receives; one shared instance.
 */
package banner

class NullReturnLambdaC : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val instance: NullReturnLambdaC = NullReturnLambdaC()
    }
}
