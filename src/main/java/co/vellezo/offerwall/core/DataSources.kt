package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.ShareLinkData
import co.vellezo.offerwall.core.data.dto.TagsData
import co.vellezo.offerwall.core.data.dto.request.ShareLinkRequestData
import kotlinx.coroutines.flow.Flow
import co.vellezo.offerwall.core.data.dto.request.AgreementRequestData
import co.vellezo.offerwall.core.data.dto.request.ImpressionRequestData

/*
 * The data sources the repositories are built from. Most are markers: each repository casts its
 * source to the one implementation that serves it (named beside each).
 */

/** The server's tags (LogicListRepository). */
internal interface TagsRemoteDataSource {
    suspend fun fetchTags(): TagsData
}

/** The tags kept on the device; the cache itself lives in TagListPrefs. */
internal interface TagsLocalDataSource

internal class TagsLocalDataSourceImpl : TagsLocalDataSource

/** The server's configuration (ConfigsRemoteDataSourceImpl). */
internal interface ConfigsRemoteDataSource

/** Sends postbacks (PostbackRemoteDataSourceImpl). */
internal interface PostbackRemoteDataSource

/** Sends the user's agreement (AgreementSubmitter). */
internal interface AgreementRemoteDataSource {
    suspend fun submitAgreement(agreementData: AgreementRequestData)
}

/** Sends impressions (ImpressionRequestHandler). */
internal interface ImpressionRemoteDataSource {
    suspend fun requestImpression(data: ImpressionRequestData)
}

/** Makes share links (ShareLinkRepositoryImpl). */
internal interface ShareLinkRemoteDataSource {
    fun generateShareLink(target: String, data: ShareLinkRequestData): Flow<ShareLinkData>
}

/** The server's banners (BannersRepository). */
interface BannerRemoteDataSource

/** The server's placements (PlacementsRepositoryImpl). */
interface PlacementRemoteDataSource

/** The server's popups (PopupsRepositoryImpl). */
internal interface PopupRemoteDataSource

/** Participation requests (LogicServiceHolder). */
internal interface LogicFacade

/** Ad details and child ads (LogicServiceAdapter). */
interface LogicRemoteDataSource

/** The device's advertising id (AppContextHolder). */
interface AdvertisingIdProvider

/** Where tracked events go (LumberjackTrackingSource). */
interface EventTrackingRemoteDataSource

/** The app and device values (AppParameterSource). */
internal interface ApiService

/** The packages installed from ads, with their click keys (InstallPackageDataSourceImpl). */
internal interface InstallPackageDataSource {
    /** A package stored after since (epoch ms), null when none. */
    fun getInstallPackage(since: Long): String?

    /** The click key of packageName stored after since (epoch ms), null when none. */
    fun getClickKey(packageName: String, since: Long): String?

    /** Stores the package with its ad and click key; returns the row id. */
    fun insertInstallPackage(adId: Int, packageName: String, clickKey: String, createdAt: Long): Long

    /** Deletes the package's rows; returns how many were deleted. */
    fun deleteInstallPackage(packageName: String): Int
}

/** The values the web screens store (PrefsAccessor). */
internal interface ValueLocalDataSource

/** The values the web screens store, kept in PrefsStore. */
internal class PrefsAccessor : ValueLocalDataSource
