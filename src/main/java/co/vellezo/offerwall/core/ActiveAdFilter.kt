/*
 * Keeps an ad only when it is not completed and its call to action is enabled.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.entity.AOAd

internal object ActiveAdFilter : (AOAd) -> Boolean {
    override fun invoke(ad: AOAd): Boolean {
        return !ad.isCompleted && ad.callToActionEnabled
    }
}
