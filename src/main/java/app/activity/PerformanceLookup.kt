/*
 * Supplies the owner activity's root tracing span on demand.
 */
package app.activity

import app.tracing.ManagedSpan

class PerformanceLookup(
    private val owner: EffectActivity
) : () -> ManagedSpan {
    override fun invoke() = owner.performanceProvider.rootSpan
}
