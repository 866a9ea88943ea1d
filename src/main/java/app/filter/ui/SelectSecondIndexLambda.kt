package app.filter.ui

// Lambda class for selecting the second index (1)
class SelectSecondIndexLambda(private val onIndexSelected: (Int) -> Unit) : suspend () -> Unit {

    /**
     * Always passes 1, whichever button holds this handler.
     */
    override suspend fun invoke() {
        onIndexSelected(1)
    }
}
