package co.vellezo.offerwall.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.vellezo.offerwall.core.data.dto.request.ParticipateRequestData
import co.vellezo.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.model.entity.AOParticipate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

internal class ParticipateRepositoryImpl(
    val context: Context,
    val participateRemoteDataSource: LogicFacade,
    val sessionRepository: SessionRepository,
    val coroutineDispatcher: CoroutineDispatcher,
) : ParticipateRepository {

    /**
     * True only when the lookup succeeds and reports the same name; any thrown exception,
     * including a missing package, yields false.
     */
    override fun isInstalledPackage(packageName: String): Boolean =
        runCatching {
            (context.packageManager.getPackageInfo(packageName, 0).packageName == packageName)
        }.getOrDefault(false)

    // Checks whether the Play Store can handle market:// links
    override fun isMarketEnabled(): Boolean =
        Intent().apply {
            action = Intent.ACTION_VIEW
            // Only the activities that resolve this market link matter, not the app it names.
            data = Uri.parse("market://details?id=com.google.android.youtube")
        }.let { intent ->
            context.packageManager.queryIntentActivities(intent, 0)
        }.run {
            if (isEmpty()) false
            else any { resolve -> resolve.activityInfo.packageName == "com.android.vending" }
        }

    /**
     * A missing request id is sent as an empty string. The response is mapped to the entity, errors
     * are rethrown to the collector (a server's refusal as a VellezoException), and the upstream work runs on coroutineDispatcher.
     */
    override fun requestParticipate(adId: Int, from: String): Flow<AOParticipate> = ParticipateRequestData(
        from,
        sessionRepository.requestId ?: "",
        sessionRepository.actionId,
        sessionRepository.tabSlug,
        sessionRepository.tagSlug
    ).let { body ->
        (participateRemoteDataSource as LogicServiceHolder).requestParticipate(adId, body)
            .onCompletion { }
            .catch { e -> throw if (e is ServerErrorException) e.toVellezoException() else e }
            .flowOn(coroutineDispatcher)
    }
}
