/*
 * A suspend callback that calls onClickAds on the held ads component.
 */
package banner

import section.AdsComponent

class OnClickAdsReference(val receiver: AdsComponent) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver.onClickAds()
    }
}
