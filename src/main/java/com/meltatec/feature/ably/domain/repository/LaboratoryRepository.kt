package com.meltatec.feature.ably.domain.repository

import kotlinx.coroutines.flow.Flow

/** The experimental settings a member can switch on or off. */
interface LaboratoryRepository {

    fun observeGoodsLiked(): Flow<Boolean>

    suspend fun setGoodsLiked(liked: Boolean)

    fun observeGifEnabled(): Flow<Boolean>

    suspend fun setGifEnabled(enabled: Boolean)
}
