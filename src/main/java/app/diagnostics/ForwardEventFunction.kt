/*
 * Forwards an event name and optional property map to the client's track method.
 */
package app.diagnostics

import nq.Amplitude

private class ForwardEventFunction(private val receiver: Amplitude) : Function2<String, Map<String, Any?>?, Unit>
{
    override fun invoke(p1: String, p2: Map<String, Any?>?)
    {
        receiver.track(p1, p2)
    }
}
