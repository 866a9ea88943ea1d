/*
 * Wraps a profile with its logging for the layout, which reads the profile through info. Tapping
 * an official market opens that market's deeplink.
 */
package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext
import app.navigation.NavigationRequest
import com.meltatec.util.entity.logging.LoggableItem

class ProfileInfoItem(
    val item: ProfileInfo,
    val logging: Logging,
    val screenContext: ScreenContext,
) {
    /** The profile the layout draws. */
    val info: ProfileInfo get() = item

    /** Opens the official market's link. */
    fun onClickOfficial(official: LoggableItem<ProfileInfo.OfficialMarket>) {
        // Only navigation happens here. No analytics event is tracked for this tap.
        screenContext.navigate(NavigationRequest.DeeplinkFactory.create(official.item.deeplink))
    }
}
