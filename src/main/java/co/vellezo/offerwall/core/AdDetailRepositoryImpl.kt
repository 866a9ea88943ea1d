/*
 * Wraps the remote service's ad-detail and child-ad calls into flows whose upstream runs on the
 * injected dispatcher, and converts server errors before they reach collectors. Both methods cast
 * the data source, apply flowOn and then catch, in that order.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.AdDetailRepository
import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class AdDetailRepositoryImpl(
    private val adDetailRemoteDataSource: LogicRemoteDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AdDetailRepository {

    /**
     * The third argument is "1" only when [from] is "ad_list". flowOn moves the upstream to
     * [coroutineDispatcher]. Server errors are rethrown as Vellezo exceptions, and other errors are
     * rethrown unchanged.
     */
    override fun getAdDetail(adId: Int, from: String): Flow<AOAdDetail> {
        // The cast needs the injected data source to be a LogicServiceAdapter; any other
        // implementation throws ClassCastException here, before a flow is returned.
        return (adDetailRemoteDataSource as LogicServiceAdapter)
            .getAdDetail(
                adId,
                from,
                if (from == "ad_list") "1" else "0"
            )
            .flowOn(coroutineDispatcher)
            .catch { error ->
                throw when (error) {
                    is ServerErrorException -> error.toVellezoException()
                    else -> error
                }
            }
    }

    /**
     * catch sits after flowOn, so it handles only failures from the upstream request, not from the
     * collector, and its rethrow reaches the collector's context.
     */
    override fun getChildAdId(adId: Int): Flow<Int> {
        return (adDetailRemoteDataSource as LogicServiceAdapter)
            .getChildAd(adId)
            .flowOn(coroutineDispatcher)
            .catch { error ->
                throw when (error) {
                    is ServerErrorException -> error.toVellezoException()
                    else -> error
                }
            }
    }
}
