package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.AOAd

internal suspend fun AdsRepositoryImpl.fetchPlacementAds(
    displayAdKey: String?,
    count: Int,
    isFillIn: Boolean,
    name: String
): List<AOAd> {
    // Holds ads already shown under displayAdKey, so new picks skip duplicates by idp and idx.
    val offerwallAdList: ArrayList<AOAd> = ArrayList()
    if (displayAdKey != null) {
        this.placementDisplayGroups[displayAdKey]?.let { offerwallAdList.addAll(it) }
    }
    val itemsHolderB = this.placementLocalDataSource
    // Placements are fetched remotely only while the local holder is empty, then cached there.
    val placements = itemsHolderB.items
        ?: this.placementRemoteDataSource.fetchPlacements().also { itemsHolderB.items = it }

    // An unknown slug returns an empty list and leaves the display group untouched.
    val requestMessage = placements.find { it.slug == name } ?: return emptyList()
    val loadAds = this.loadAds("webview")
    val rewardTypeData = getRewardTypeData(loadAds.rewardTypes)
    val adCandidates = requestMessage.ads.asSequence()
        .filter(AdConverter(this@fetchPlacementAds))
        .map { ad -> AOAd.mapAdsEntity(ad, rewardTypeData) }
        .filter(DeviceInfoProvider)
        .filter { aOAd ->
            !offerwallAdList.any { it.idp == aOAd.idp && it.idx == aOAd.idx }
        }
        .sortedWith(compareByDescending { it.priority })
        .toMutableList()

    // 부족한 수량은 전체 광고 목록에서 채움
    if (count > adCandidates.size && isFillIn) {
        // Fill-in tops up by reward price, treating a missing price as 0. For example, count 5
        // with 2 candidates takes at most 3 more.
        adCandidates.addAll(
            loadAds.ads.asSequence()
                .map { AOAd.mapAdsEntity(it, rewardTypeData) }
                .filter(ActionableAdFilter)
                .filter { aOAd ->
                    !offerwallAdList.any { it.idp == aOAd.idp && it.idx == aOAd.idx }
                }
                .sortedByDescending { it.reward?.price ?: 0 }
                .take(count - adCandidates.size)
        )

        // The fill-in result is at most count long, so it is recorded and returned whole.
        offerwallAdList.addAll(adCandidates)
        if (displayAdKey != null) {
            this.placementDisplayGroups[displayAdKey] = offerwallAdList
        }
        return adCandidates
    }

    val resultList = adCandidates.take(count)
    offerwallAdList.addAll(resultList)
    if (displayAdKey != null) {
        this.placementDisplayGroups[displayAdKey] = offerwallAdList
    }
    return resultList
}
