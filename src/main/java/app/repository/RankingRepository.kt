package app.repository

/**
 * Every method suspends and returns Any?; the list parameters accept elements of any type.
 */
interface RankingRepository {

    suspend fun loadRanking(): Any?

    suspend fun mergeRanking(
        rankings: List<*>,
        scores: List<*>
    ): Any?

    suspend fun rankItems(
        id: Long,
        left: List<*>,
        right: List<*>
    ): Any?

    suspend fun filterRanking(
        id: Long,
        items: List<*>,
        flag: Boolean
    ): Any?
}
