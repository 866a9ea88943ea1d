/*
 * Loads the ads for a placement and converts each to an entity with the response's reward types.
 * It keeps only active ads and sorts them by the default priority comparator. When tag slugs are
 * given, it also narrows the result to ads carrying those tags.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.entity.AOSortType

import co.vellezo.offerwall.core.data.dto.TagData
import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.AOAd

internal class AdListLoader(
  private val adsRepository: AdsRepositoryImpl,
  private val placementId: String?,
  private val tagSlugs: List<String>?,
) {
  suspend fun load(): List<AOAd> {
    val adsMetaData = adsRepository.loadAds(placementId = placementId)
    val rewardTypeData = adsMetaData.rewardTypes.getRewardTypeData()

    val ads =
        adsMetaData.ads.asSequence().map { it.toEntity(rewardTypeData) }.filter(ActiveAdFilter)
            .sortedWith(PRIORITY_COMPARATOR)

    // A null slug list skips tag filtering. An empty list still runs the filter, with an empty id
    // set.
    if (tagSlugs === null) {
      return ads.toList()
    }

    val tags = adsRepository.tagsRepository.getTags()
    // Merges the stored tags with the tags of every tab, so a slug defined in either source
    // resolves. Set semantics drop equal duplicates.
    val allTags = buildSet {
      addAll(tags)
      adsMetaData.tabs.forEach { addAll(it.tags.map(TagData::toEntity)) }
    }
    // If two tags share a slug, associate keeps the id of the last one.
    val tagIdMap = allTags.associate { it.slug to it.id }
    // Slugs with no known tag are dropped silently.
    val tagIds = tagSlugs.mapNotNull { tagIdMap[it] }.toSet()

    return ads.filter(AdTagFilter(tagIds)).toList()
  }

  companion object {
    private val PRIORITY_COMPARATOR = AOSortType.DEFAULT.comparator
  }
}
