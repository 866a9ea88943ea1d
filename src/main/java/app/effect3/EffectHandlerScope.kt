package app.effect3

interface EffectHandlerScope: EffectHandlerMapOwner {

    fun handleEffect(effect: EffectChannel, process: (EffectRegistry) -> Unit)

    class LazyEffectHelper {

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
                    receive.value.also { scope.handleEffect(it, process) }
                }
            }
        }
    }
}
