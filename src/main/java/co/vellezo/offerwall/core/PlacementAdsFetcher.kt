/*
 * Picks up to count ads for the placement whose slug equals name, skipping ads already shown under
 * displayAdKey and saving the new picks there for the next call. Placement data comes from the
 * local holder, or from a remote fetch that is then cached. The placement's own ads are converted,
 * filtered and ranked by priority. When isFillIn is set and too few remain, ads from the "webview"
 * list top them up by reward.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.PlacementData
import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.AOAd

internal suspend fun AdsRepositoryImpl.fetchPlacementAds(
    displayAdKey: String?,
    count: Int,
    isFillIn: Boolean,
    name: String
): List<AOAd> {
    // Holds ads already shown under displayAdKey, so new picks skip those ads.
    val offerwallAdList: ArrayList<AOAd> = ArrayList()
    // A null key means no history is read or saved, so repeated calls may return the same ads.
    if (displayAdKey != null) {
        this.placementDisplayGroups[displayAdKey]?.let { offerwallAdList.addAll(it) }
    }
    val itemsHolderB = this.placementLocalDataSource
    @Suppress("UNCHECKED_CAST")
    val placements = (itemsHolderB.items
        ?: this.placementRemoteDataSource.fetchPlacements().also { itemsHolderB.items = it }) as List<PlacementData>

    // An unknown slug returns an empty list and leaves the display history untouched.
    val requestMessage = placements.find { it.slug == name } ?: return emptyList()
    val loadAds = this.loadAds("webview")
    val rewardTypeData = getRewardTypeData(loadAds.rewardTypes)
    val adCandidates = requestMessage.ads.asSequence()
        .filter(AdConverter(this@fetchPlacementAds))
        .map { ad -> ad.toEntity(rewardTypeData) }
        .filter(ActiveAdFilter)
        .filter(AdExclusionFilter(offerwallAdList))
        .sortedWith(compareByDescending { it.priority })
        .toMutableList()

    // 부족한 수량은 전체 광고 목록에서 채움
    if (count > adCandidates.size && isFillIn) {
        // Fill-in tops up by reward, highest first. For example, count 5 with 2 candidates takes
        // at most 3 more.
        adCandidates.addAll(
            loadAds.ads.asSequence()
                .map { it.toEntity(rewardTypeData) }
                .filter(ActionableAdFilter)
                .filter(AdNotInListFilter(offerwallAdList))
                .filter(AdNotInListFilter(ArrayList(adCandidates)))
                .sortedByDescending { it.reward }
                .take(count - adCandidates.size)
        )

        offerwallAdList.addAll(adCandidates)
        if (displayAdKey != null) {
            this.placementDisplayGroups[displayAdKey] = offerwallAdList
        }
        return adCandidates
    }

    // Without fill-in, or with enough candidates, the first count by priority are kept. For
    // example, count 3 with 5 candidates returns the top 3 and records only those.
    val resultList = adCandidates.take(count)
    offerwallAdList.addAll(resultList)
    if (displayAdKey != null) {
        this.placementDisplayGroups[displayAdKey] = offerwallAdList
    }
    return resultList
}
