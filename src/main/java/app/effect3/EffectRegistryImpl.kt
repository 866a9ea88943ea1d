package app.effect3

class EffectRegistryImpl(handlerMap: Map<Class<out Effect2>, EffectHandler<*>>) : EffectRegistry {

    /**
     * A copy, so register never changes the caller's map.
     */
    private val handlerMap = handlerMap.toMutableMap()

    /**
     * 이펙트를 디스패치합니다.
     *
     * @param effect 디스패치 할 이펙트
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun dispatch(effect: Effect2) {
        // Matches the exact runtime class only, so subclasses need their own handler. An effect
        // with no handler is not consumed.
        val effectHandler = handlerMap[effect.javaClass] ?: return

        if (effect.consume()) {
            // The cast relies on every handler being keyed by its own effect class.
            with((effectHandler as EffectHandler<Effect2>)) {
                handle(effect = effect)
            }
        }
    }

    /**
     * 새로운 이펙트 핸들러를 등록합니다.
     *
     * @param klass 핸들러를 등록할 이펙트 클래스
     * @param handler 이펙트 핸들러
     */
    override fun <T : Effect2> register(klass: Class<T>, handler: EffectHandler<T>) {
        handlerMap[klass] = handler
    }
}
