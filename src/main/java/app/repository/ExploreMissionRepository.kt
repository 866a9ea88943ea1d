package app.repository

import com.meltatec.feature.ably.domain.entity.explore.ExploreMissionParam
import app.functions.g1_2

interface ExploreMissionRepository {
    val missionFlow: g1_2

    /**
     * fetchMission suspends, while saveMission runs synchronously and returns nothing.
     */
    suspend fun fetchMission(id: String): Any?
    fun saveMission(param: ExploreMissionParam)
}
