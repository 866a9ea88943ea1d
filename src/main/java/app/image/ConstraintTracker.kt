/*
 * Records the layout constraints seen during measurement and turns them into a size request,
 * suspending callers of size() until constraints that are not unset arrive. measure() passes each
 * constraints value through updateConstraints, which stores it and resumes every waiting
 * continuation once the value is set. A resumed size() then rereads the stored constraints and
 * maps maxWidth and maxHeight to dimensions.
 */
package app.image

import app.constraints.Constraints
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.layout.Measurable
import app.size.Dimension
import app.size.DimensionValidator
import app.size.RequestConfig
import app.size.SizeResolver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ConstraintTracker : SizeResolver, MeasurePolicy {

    private var constraints = Constraints.Unset
    private var waiters = ArrayList<CancellableContinuation<Unit>>()

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        updateConstraints(constraints)
        val placeable = measurable.measure(constraints)
        return measureScope.layout(
            placeable.width,
            placeable.height,
            ImageStateUpdater(placeable)
        )
    }

    fun updateConstraints(constraints: Constraints) {
        this.constraints = constraints

        if (!constraints.isUnset && waiters.isNotEmpty()) {
            val waiters = this.waiters
            // Swapping in a fresh list before resuming means the removal in size()'s finally block
            // works on the new list, not the one being iterated.
            this.waiters = ArrayList()
            waiters.forEach { it.resume(Unit) }
        }
    }

    override suspend fun size(): RequestConfig {
        var constraints = constraints
        if (constraints.isUnset) {
            var waiter: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine {
                    waiter = it
                    waiters.add(it)
                }
            } finally {
                // Runs on resume and on cancellation alike, so a cancelled waiter does not stay in
                // the list.
                waiter?.let { waiters.remove(it) }
            }

            constraints = this.constraints
        }

        // Int.MAX_VALUE marks an unbounded constraint.
        fun dimension(new: Int) = if (new == Int.MAX_VALUE) {
            Dimension.Unbounded
        } else {
            DimensionValidator.validate(new)
            Dimension.Pixels(new)
        }

        // For example, maxWidth 300 and maxHeight Int.MAX_VALUE give a request of Pixels(300) by
        // Unbounded.
        return RequestConfig(dimension(constraints.maxWidth), dimension(constraints.maxHeight))
    }
}
