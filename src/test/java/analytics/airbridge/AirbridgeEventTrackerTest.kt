package analytics.airbridge

import co.ab180.airbridge.Airbridge
import org.junit.Assert.assertEquals
import org.junit.Test

/** The signed-in user handed to Airbridge: the ad consents go as device aliases. */
class AirbridgeEventTrackerTest {
    @Test
    fun aDeclinedAdUserDataConsentIsSentAsZero() {
        AirbridgeEventTracker(null).setUser(AirbridgeAnalyticsUser("7", null, null, false, false, false))
        assertEquals("0", Airbridge.deviceAliases["adPersonalization"])
        assertEquals("0", Airbridge.deviceAliases["adUserData"])
    }
}
