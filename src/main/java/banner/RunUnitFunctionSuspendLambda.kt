/*
 * A suspend adapter that calls the held non-suspending callback directly.
 */
package banner

class RunUnitFunctionSuspendLambda(val callback: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callback()
    }
}
