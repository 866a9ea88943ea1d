/*
 * Keeps one pending explore-mission parameter in a state flow and posts mission completion to the
 * API. saveMission stores the parameter, missionFlow exposes it read-only, and a loadMission that
 * returns clears it.
 */
package com.meltatec.feature.ably.data.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.meltatec.feature.ably.data.api.ExploreMissionAPI
import com.meltatec.feature.ably.domain.entity.explore.CompleteExploreMission
import com.meltatec.feature.ably.domain.entity.explore.ExploreMissionParam
import network.ApiProvider
import app.repository.ExploreMissionRepository

class ExploreMissionRepositoryImpl(
    api: ApiProvider,
) : ExploreMissionRepository, ApiProvider by api {

    private val missionApi = api.getService(ExploreMissionAPI::class.java)

    override suspend fun loadMission(missionId: String): CompleteExploreMission {
        // The single id is wrapped in a one-element list under the mission_list key.
        val requestBody = mapOf("mission_list" to listOf(missionId)).toRequestBody()
        return missionApi.postMissionComplete(requestBody).also {
            // This runs only after the post returns, so if the call throws, the saved parameter
            // stays.
            missionState.value = null
        }
    }

    override fun saveMission(param: ExploreMissionParam) {
        missionState.value = param
    }

    /**
     * Starts as null, and each saveMission overwrites it, so only the latest parameter is held.
     */
    private val missionState = MutableStateFlow<ExploreMissionParam?>(null)
    private val missionStateFlow = missionState.asStateFlow()

    override fun missionFlow(): StateFlow<ExploreMissionParam?> {
        return missionStateFlow
    }
}
