package app.banner

// Suspend block that invokes the captured action.
internal class ClickCallbackLambda(private val action: () -> Unit) {
    /**
     * Adapts a plain action to a suspend block.
     */
    suspend operator fun invoke() = action()
}
