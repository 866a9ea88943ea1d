package overview

import lifecycle.Callback

/**
 * Does nothing when run, for places where a Callback must still be supplied.
 */
internal class EmptyCallback : Callback {
    override fun run() {}
}
