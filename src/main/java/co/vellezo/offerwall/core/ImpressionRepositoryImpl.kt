/*
 * Collects ad impressions in a concurrent map keyed by their context and sends them in one batch
 * tagged with the session's request id. The two addImpression overloads build different key
 * formats, one from the tab and tag slugs and one from the inventory slug. The same ad id can
 * therefore be recorded once per context. A key already present returns false. requestImpression
 * takes a snapshot of the map, sends it, and then removes only the entries it sent.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.ImpressionItemData
import co.vellezo.offerwall.core.data.dto.request.ImpressionRequestData
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

internal class ImpressionRepositoryImpl(
    private val impressionRemoteDataSource: ImpressionRemoteDataSource,
    private val sessionRepository: SessionRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ImpressionRepository {
    private val impressions = ConcurrentHashMap<String, ImpressionItemData>()

    override fun addImpression(id: Int, tabSlug: String, tagSlug: String): Boolean {
        // For example, id 5 with tab "home" and tag "new" gives the key
        // tab_slug:home;tag_slug:new;id:5.
        val key = "tab_slug:$tabSlug;tag_slug:$tagSlug;id:$id"
        val value =
            ImpressionItemData(
                id = id,
                tabSlug = tabSlug,
                tagSlug = tagSlug,
            )
        return if (impressions.containsKey(key)) {
            false
        } else {
            impressions[key] = value
            true
        }
    }

    override fun addImpression(id: Int, inventorySlug: String?): Boolean {
        // A null inventorySlug is written into the key as the text "null".
        val key = "inventory:$inventorySlug;id:$id"
        val value =
            ImpressionItemData(
                id = id,
                inventory = inventorySlug,
            )
        return if (impressions.containsKey(key)) {
            false
        } else {
            impressions[key] = value
            true
        }
    }

    // Failures are mapped but not returned; the call always completes normally.
    override suspend fun requestImpression(from: String) {
        runCatching {
            withContext(coroutineDispatcher) {
                // With nothing recorded, no request is sent.
                if (impressions.isEmpty()) {
                    return@withContext
                }

                val sent = this@ImpressionRepositoryImpl.impressions.toMap()
                val impressions = sent.values.toList()
                val data =
                    ImpressionRequestData(
                        from = from,
                        requestId = sessionRepository.requestId,
                        ads = impressions,
                    )
                impressionRemoteDataSource.requestImpression(data)
                // remove(key, value) drops an entry only if it still maps to the sent value, so
                // impressions added during the request stay for the next call. If the request
                // throws, nothing is removed.
                sent.forEach { (key, value) -> this@ImpressionRepositoryImpl.impressions.remove(key, value) }
            }
        }.onFailure { cause ->
            Result.failure<Unit>(
                if (cause is ServerErrorException) cause.toVellezoException() else cause,
            )
        }
    }
}
