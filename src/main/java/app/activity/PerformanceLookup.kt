package app.activity

class PerformanceLookup(
    private val owner: EffectActivity
) : () -> Any? {
    /**
     * Reads owner.performanceProvider on every call instead of keeping a result.
     */
    override fun invoke() = owner.performanceProvider.get()
}
