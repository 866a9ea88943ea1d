/*
 * Wraps a CompanyInfo with a screen context so the UI can open a link by emitting a web navigation
 * request.
 */
package app.coupon.state2

import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.entity.CompanyInfo
import screen.ScreenContext

class CompanyInfoItem(val companyInfo: CompanyInfo, val screenContext: ScreenContext){

    /**
     * The link is passed unchanged as the "url" extra, and no tracking event is sent.
     */
    fun openWebUrl(link: String) {
        screenContext.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf("url" to link)
            )
        )
    }

    interface Factory {
        fun create(companyInfo: CompanyInfo): CompanyInfoItem
    }
}
