package co.vellezo.offerwall.model.entity

/** A row of the ad list: an ad, or the footer closing the list. */
sealed interface AOAds

/** The footer row at the end of the ad list. */
object AOFooter : AOAds

/** The reward the user can still earn from ads: the sum over those not yet completed. */
fun aoGetTotalReward(ads: List<AOAd>): Int = ads.filterNot { it.isCompleted }.sumOf { it.reward }
