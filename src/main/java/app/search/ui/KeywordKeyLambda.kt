package app.search.ui

/**
 * An out-of-range index still throws, and the result is always null.
 */
class KeywordKeyLambda(private val keywords: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is given for it.
        keywords[index]
        return null
    }
}
