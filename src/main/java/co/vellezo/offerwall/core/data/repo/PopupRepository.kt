package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup

/** The popups shown over the offerwall. */
interface PopupRepository {
    /** The popups to show for the given ads of the list. */
    suspend fun getPopups(ads: List<AOAd>): List<AOPopup>
}
