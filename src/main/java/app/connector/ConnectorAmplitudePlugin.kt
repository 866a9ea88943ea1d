/*
 * Mirrors Amplitude's user and device IDs into the shared Analytics identity store registered
 * under the same instance name. execute must run first: it resolves that Analytics instance into
 * connector and seeds the store from the session's user and device IDs. setUserId and setDeviceId
 * then read the current identity under the store's read lock and write back a new Identity that
 * changes one field and keeps the other field and the user properties.
 */
package app.connector

import app.amplitude.AmplitudeEvent
import app.amplitude.AmplitudePlugin
import app.amplitude.AmplitudePluginBase
import app.analytics4.Analytics
import app.analytics4.Identity
import kotlin.concurrent.read

class ConnectorAmplitudePlugin : AmplitudePluginBase(), AmplitudePlugin {
    // The amplitude instance is not kept by this plugin.
    override fun setAmplitude(amplitude: AmplitudeEvent) = Unit

    override fun execute(amplitude: AmplitudeEvent) {
        super<AmplitudePlugin>.execute(amplitude)
        connector = Analytics.Factory.getInstance(amplitude.config.instanceName)
        connector.identityStore.updateIdentity(
            Identity(
                amplitude.session.userId,
                amplitude.session.deviceId,
            ),
        )
    }

    override fun setUserId(userId: String?) {
        val identityStore = connector.identityStore
        identityStore.updateIdentity(identityStore.lock.read { identityStore.identity }.run {
            Identity(
                deviceId = deviceId,
                userId = userId,
                userProperties = userProperties,
            )
        })
    }

    override fun setDeviceId(deviceId: String?) {
        val identityStore = connector.identityStore
        identityStore.updateIdentity(identityStore.lock.read { identityStore.identity }.run {
            Identity(
                deviceId = deviceId,
                userId = userId,
                userProperties = userProperties,
            )
        })
    }
    /**
     * Assigned only in execute, so calling setUserId or setDeviceId before execute throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connector: Analytics
}
