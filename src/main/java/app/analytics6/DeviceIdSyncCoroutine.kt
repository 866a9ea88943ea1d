/*
 * Passes an Amplitude device ID to Airbridge. It stores the ID on the initializer's Airbridge
 * tracker and also registers it as the amplitude_device_id user alias.
 */
package app.analytics6

import co.ab180.airbridge.Airbridge
import com.garlatec.android.initializer.AnalyticsInitializer

internal class DeviceIdSyncCoroutine(
    private val initializer: AnalyticsInitializer
) : suspend (String) -> Unit {
    override suspend operator fun invoke(deviceId: String) {
        initializer.airbridgeTracker.amplitudeDeviceId = deviceId
        Airbridge.Interface.setUserAlias("amplitude_device_id", deviceId)
    }
}
