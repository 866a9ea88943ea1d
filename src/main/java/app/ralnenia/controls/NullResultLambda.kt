/*
 * Ignores its argument and always returns null; the companion holds one shared instance.
 */
package app.ralnenia.controls

class NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullResultLambda()
    }
}
