/*
 * Registers a non-null push token with both Airbridge and the Braze tracker. A null token is
 * ignored and changes neither.
 */
package app.analytics6

import co.ab180.airbridge.Airbridge
import com.garlatec.android.initializer.AnalyticsInitializer

internal class PushTokenHandler(
    private val initializer: AnalyticsInitializer,
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        if (token != null) {
            Airbridge.Interface.registerPushToken(token)
            initializer.brazeTracker.setPushToken(token)
        }
    }
}
