package app.repository

import com.meltatec.feature.ably.domain.entity.explore.ExploreMissionParam
import kotlinx.coroutines.flow.MutableSharedFlow

interface ExploreMissionRepository {
    fun missionFlow(): MutableSharedFlow<ExploreMissionParam?>

    /**
     * fetchMission suspends, while saveMission runs synchronously and returns nothing.
     */
    suspend fun fetchMission(id: String): Any?
    fun saveMission(param: ExploreMissionParam)
}
