/*
 * Declares a StateFlow of a nullable ExploreMissionParam, a mission load by string id, and a param
 * save.
 */
package app.repository

import com.meltatec.feature.ably.domain.entity.explore.ExploreMissionParam
import com.meltatec.feature.ably.domain.entity.explore.CompleteExploreMission
import kotlinx.coroutines.flow.StateFlow

interface ExploreMissionRepository {
    /**
     * A StateFlow always holds a current value, so collectors get null or the latest param at
     * once.
     */
    fun missionFlow(): StateFlow<ExploreMissionParam?>

    /**
     * loadMission suspends, while saveMission runs synchronously and returns nothing.
     */
    suspend fun loadMission(missionId: String): CompleteExploreMission
    fun saveMission(param: ExploreMissionParam)
}
