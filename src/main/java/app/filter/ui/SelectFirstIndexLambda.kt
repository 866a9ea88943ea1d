package app.filter.ui

// Lambda class for selecting the first index (0)
class SelectFirstIndexLambda(private val onIndexSelected: (Int) -> Unit) : suspend () -> Unit {

    /**
     * Always passes 0, whichever button holds this handler.
     */
    override suspend fun invoke() {
        onIndexSelected(0)
    }
}
