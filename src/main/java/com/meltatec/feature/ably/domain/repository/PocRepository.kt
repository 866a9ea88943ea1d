package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.domain.dto.PointOfContact

/** The member's points of contact (people to reach about orders). */
interface PocRepository {

    suspend fun getPointOfContactList(): List<PointOfContact>

    suspend fun savePointOfContact(name: String, mobile: String, relation: String)

    suspend fun deletePointOfContact(sno: Int)
}
