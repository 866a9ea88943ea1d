package app.goods.option

/**
 * A text callback that discards every value, for places that need a handler but no reaction.
 */
class NoOpStringConsumer : (String) -> Unit {

    // Ignores the given text.
    override fun invoke(it: String) {
    }
}
