package app.ui2

import f3.i0_2

/**
 * A null callback turns every invocation into a no-op.
 */
class OptionalCallbackWrapper(val callback: ((Any?) -> Unit)?) : (i0_2) -> Unit {
    override operator fun invoke(value: i0_2) {
        // The safe call skips argument evaluation, so a() is not called when callback is null.
        callback?.invoke(value.a())
    }
}
