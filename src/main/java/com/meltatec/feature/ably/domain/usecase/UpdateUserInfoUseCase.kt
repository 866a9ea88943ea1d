package com.meltatec.feature.ably.domain.usecase

import com.meltatec.arch.user.data.api.UserAPI
import com.meltatec.arch.user.entity.SubmitUser
import network.ApiProvider
import user.UserSession

/**
 * Saves the member's body sizes and skin profile (members/me/) and, when [execute] is given a
 * consent, the custom personal information consent; then reloads the member, so the screens
 * observing the user show the saved values.
 */
class UpdateUserInfoUseCase(
    private val userApi: UserAPI,
    private val userSession: UserSession,
    private val api: ApiProvider,
) {

    suspend fun execute(
        height: Int?,
        weight: Int?,
        top: Int?,
        bottom: Int?,
        shoes: Int?,
        skinToneSno: Long?,
        skinTypeSno: Long?,
        customPersonalInfoCollectionAgreed: Boolean?,
    ) {
        userApi.updateUser(
            SubmitUser(
                height = height,
                weight = weight,
                top = top,
                bottom = bottom,
                shoes = shoes,
                skinTone = skinToneSno,
                skinType = skinTypeSno,
            )
        )
        // The member's field is customPersonalInfoCollectionAgreed; the server names its fields in snake case.
        if (customPersonalInfoCollectionAgreed != null) {
            userApi.updateUser(
                with(api) { mapOf("custom_personal_info_collection_agreed" to customPersonalInfoCollectionAgreed).toRequestBody() }
            )
        }
        userSession.refreshSession()
    }
}
