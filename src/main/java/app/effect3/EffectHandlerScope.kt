package app.effect3

interface EffectHandlerScope: EffectHandlerMapOwner {

    fun EffectChannel.handleEffect(process: (EffectRegistry) -> Unit)

    /**
     * For `val viewModel by bindViewModel(viewModels<X>(), handlers)`: the view model's effects are
     * handled by this scope, with the registrations that [process] makes, from the first read on.
     */
    fun <T : EffectChannel> bindViewModel(receive: Lazy<T>, process: (EffectRegistry) -> Unit): Lazy<T> =
        lazyProcess(receive, process, this)

    companion object {

        /**
         * handleEffect runs once, on the first read of the returned value. It never runs if
         * the value is never read.
         */
        fun <T : EffectChannel> lazyProcess(
            receive: Lazy<T>,
            process: (EffectRegistry) -> Unit,
            scope: EffectHandlerScope
        ): Lazy<T> {
            // the effect handling is set up on first access of the channel
            return lazy {
                receive.value.also { with(scope) { it.handleEffect(process) } }
            }
        }
    }
}
