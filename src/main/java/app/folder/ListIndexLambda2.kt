package app.folder

// Content type of a row; rows carry none.
class ListIndexLambda2(private val list: List<*>) : (Int) -> Any? {
    /**
     * The result is always null. An out-of-range index still throws from the list lookup.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
