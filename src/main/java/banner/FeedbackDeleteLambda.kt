/*
 * Ignores its argument and always returns null, whatever is passed.
 */
package banner

object FeedbackDeleteLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
