/*
 * Keeps a mutex-guarded cache of ad data, refetched from the remote source when its expiry has
 * passed or nothing is cached, keeping only visible ads sorted by newest start time. Response
 * headers set the cache expiry and the tooltip expiry, and trigger a tag refresh when their tag
 * stamp changes. Visibility is decided per ad from its show status, completion count, the user's
 * age and gender, the OS version and target packages. Native ads, placements and tabs are produced
 * by loaders or helpers on the injected dispatcher, and clear() resets the cache so the next load
 * fetches again.
 */
package co.vellezo.offerwall.core

import android.content.Context
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.common.utils.AODateUtils
import co.vellezo.offerwall.common.utils.AOVersion
import co.vellezo.offerwall.core.data.dto.AdData
import co.vellezo.offerwall.core.data.dto.AdsData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.core.data.enums.toDto
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AORewardType
import co.vellezo.offerwall.model.entity.AOSortType
import kotlinx.coroutines.CoroutineDispatcher
import co.vellezo.offerwall.model.entity.AOTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Headers
import java.util.Date

internal class AdsRepositoryImpl(
    private val context: Context,
    private val adsRemoteDataSource: LogicListService,
    private val adsLocalDataSource: AdsHolder,
    internal val placementLocalDataSource: ItemsHolderB,
    internal val placementRemoteDataSource: PlacementsRepositoryImpl,
    internal val parameterRepository: ParameterRepository,
    internal val tagsRepository: TagsRepository,
    private val userRepository: UserRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AdsRepository {
    /**
     * Must be set before getSortTypes is collected; otherwise that flow raises "Class Not
     * Initialized", which its catch logs, and it completes without emitting.
     */
    internal var rewardType: AORewardType? = null

    internal val placementDisplayGroups = HashMap<String, List<AOAd>>()
    /**
     * Serializes loadAds, so concurrent callers cannot fetch at the same time or overwrite each
     * other's cache.
     */
    private val mutex = Mutex()

    // Serves the cached ads until they expire, otherwise fetches and caches them again.
    internal suspend fun loadAds(placementId: String?): AdsData {
        mutex.withLock {
            val now = Date()
            // Refetch when the expiry is in the past or no ads are cached. clear() sets the expiry
            // to Date(0), so any current time is after it and the next call fetches. If a response
            // has no X-Expired-At header, the old expiry stays, and a past value makes every call
            // fetch.
            if (now.after(adsLocalDataSource.lastUpdated) || adsLocalDataSource.ads == null) {
                // A null placement id is sent as an empty string.
                adsRemoteDataSource.getAds(placementId.orEmpty()).run {
                    // Headers are handled before the body is checked, so a response with a null
                    // body still updates the expiry and tags before the exception below is thrown.
                    handleResponseHeaders(headers())
                    // When the body is null, the throw happens before the assignment, so the
                    // previously cached ads stay in place.
                    adsLocalDataSource.ads =
                        body()?.let { ads ->
                            ads.copy(
                                ads = ads.ads.filter { isAdVisible(it) }.sortedWith(compareAdsByStartAt),
                            )
                        } ?: throw NullPointerException("Ads Response Body is null")
                }
            }
            return adsLocalDataSource.ads ?: throw NullPointerException(
                "Local AdsData is null",
            )
        }
    }

    private suspend fun handleResponseHeaders(headers: Headers) {
        headers["X-Expired-At"]?.let { value ->
            adsLocalDataSource.lastUpdated =
                AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.parseDate(value)
        }

        headers["X-Tooltip-Expired-At"]?.let { value ->
            parameterRepository.toolTipExpiredAt =
                AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.parse(value)
        }

        // Tags are refreshed only when this header is present.
        headers["X-Tag-Last-Updated-At"]?.let { updateTags(it) }
    }

    private suspend fun updateTags(tagLastUpdateAt: String) {
        try {
            // The new stamp is stored before the fetch. If the fetch or store fails, the catch
            // resets it to null, so a later response with the same stamp retries instead of
            // returning early here.
            if (tagLastUpdateAt == tagsRepository.tagLastUpdateAt) return
            tagsRepository.tagLastUpdateAt = tagLastUpdateAt

            val tags = tagsRepository.fetchTags()
            tagsRepository.setTags(tags)
        } catch (e: Exception) {
            AOLogger.e("tagUpdate Error : ${e.message}")
            tagsRepository.tagLastUpdateAt = null
        }
    }

    /**
     * The first matching branch wins, and any exception makes the ad hidden. For example, status
     * COMPLETED with completed 0 is hidden, while completed 3 is shown without any targeting
     * checks, unless the status is NONE or is TESTER for a non-tester.
     */
    internal fun isAdVisible(adData: AdData): Boolean =
        try {
            when {
                adData.showStatus == ShowStatusData.NONE -> false

                adData.showStatus == ShowStatusData.TESTER &&
                    !parameterRepository.isTester -> false

                adData.showStatus == ShowStatusData.COMPLETED &&
                    !(adData.completed > 0) -> false

                adData.completed > 0 -> true

                else -> {
                    val gender = userRepository.gender.toDto()
                    when {
                        !AdTargetingUtils.isAgeTargeted(adData, userRepository.birthYear) -> false

                        // Hidden when the ad's detarget list is non-empty and contains the user's
                        // gender value.
                        adData.filters?.detargetGenders.let {
                            !it.isNullOrEmpty() && it.contains(gender.value)
                        } -> false

                        // Hidden when a minimum OS version is given and the device version
                        // compares below it.
                        parameterRepository.osVersion.let { osVersion ->
                            adData.filters?.targetMinOsVer.let {
                                !it.isNullOrBlank() && AOVersion(osVersion).compareTo(AOVersion(it)) < 0
                            }
                        } -> false

                        else ->
                            adData.filters?.targetPackages?.let {
                                // Without a filter or target package list, the ad is visible;
                                // otherwise the package template check decides.
                                it.isPackageTemplateResolved(context)
                            } ?: true
                    }
                }
            }
        } catch (e: Throwable) {
            AOLogger.e(
                "isAdVisible Error : ${(if (e is ServerErrorException) e.toVellezoException() else e).message}",
            )
            false
        }

    override fun getSortTypes(): Flow<List<AOSortType>> =
            flow {
                // Uses the reward type name as the label in the reward-based sort names.
                val rewardType = rewardType ?: error("Class Not Initialized")
                emit(createSortTypes(rewardType.name))
            }.catch {
                AOLogger.e("sortTypes error : ${it.message}")
            }

    override fun clear() {
        // Resetting the expiry to the epoch forces the next loadAds to fetch.
        adsLocalDataSource.lastUpdated = Date(0)
        adsLocalDataSource.ads = null

        placementLocalDataSource.items = null
    }

    override fun clearPlacementDisplayGroup() {
        placementDisplayGroups.clear()
    }

    override suspend fun getNativeAds(
        from: String,
        selectedTagSlugs: List<String>?,
    ) = withContext(coroutineDispatcher) {
        // Active ads by priority; with tag slugs, only those carrying one of the tags.
        AdListLoader(this@AdsRepositoryImpl, from, selectedTagSlugs).load()
    }

    override suspend fun getPlacements(
        placementSlug: String,
        inventoryGroup: String?,
        size: Int,
        autoFill: Boolean,
    ) = withContext(coroutineDispatcher) {
        // Ads already shown in the same inventory group are not picked again.
        fetchPlacementAds(inventoryGroup, size, autoFill, placementSlug)
    }

    override suspend fun getTabs(from: String) =
        try {
            Result.success(
                withContext(coroutineDispatcher) {
                    AdsTabsLoader(this@AdsRepositoryImpl, from).load()
                },
            )
        } catch (e: Throwable) {
            // Errors are returned as failures, with ServerErrorException mapped first.
            Result.failure(if (e is ServerErrorException) e.toVellezoException() else e)
        }

    /**
     * Reads only the cached ads and never fetches. The result is the sum of rewards of COMPLETED
     * ads: two such ads with rewards 100 and 50 give 150. With no cache, or on any error, it
     * returns 0.
     */
    override suspend fun getTotalValidRewards(): Int =
        try {
            Result.success(
                withContext(coroutineDispatcher) {
                    adsLocalDataSource.ads?.ads.orEmpty().filter {
                        it.showStatus == ShowStatusData.COMPLETED
                    }.sumOf { it.reward }
                },
            )
        } catch (e: Throwable) {
            Result.failure(if (e is ServerErrorException) e.toVellezoException() else e)
        }.getOrDefault(0)

    override fun getRewardType(): AORewardType? = rewardType

    override fun isPassedTargetPackages(packageNames: String): Boolean =
        packageNames.isPackageTemplateResolved(context)

    companion object {
        // The start-time comparators sort newest first; the reward comparators sort by reward from
        // high to low and from low to high.
        private val compareByStartAt: Comparator<AOAd> = Comparator { o1, o2 -> o2.startAt.compareTo(o1.startAt) }
        private val compareByRewardDesc: Comparator<AOAd> = Comparator { o1, o2 -> o2.reward.compareTo(o1.reward) }
        private val compareByRewardAsc: Comparator<AOAd> = Comparator { o1, o2 -> o1.reward.compareTo(o2.reward) }
        private val compareAdsByStartAt: Comparator<AdData> = Comparator { o1, o2 -> o2.startAt.compareTo(o1.startAt) }

        // Returns DEFAULT followed by sort types 1 to 3: newest first, then reward descending,
        // then reward ascending.
        @JvmStatic
        fun createSortTypes(label: String) =
            listOf(
                AOSortType.DEFAULT,
                AOSortType(1, "최신순", compareByStartAt),
                AOSortType(2, "$label 많은순", compareByRewardDesc),
                AOSortType(3, "$label 적은순", compareByRewardAsc),
            )
    }
}
