/*
 * Passes an event type and a nullable property map unchanged to the client's track method.
 */
package app.diagnostics

import nq.Amplitude

private class ForwardEventReference(private val receiver: Amplitude) : (String, Map<String, Any?>?) -> Unit
{
    override fun invoke(type: String, properties: Map<String, Any?>?)
    {
        receiver.track(type, properties)
    }
}
