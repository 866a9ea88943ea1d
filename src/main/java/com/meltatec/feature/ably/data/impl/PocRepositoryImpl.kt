/*
 * Point-of-contact repository over PointOfContactAPI, with each request run inside
 * apiProvider.runOnCoroutine.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.PointOfContactAPI
import com.meltatec.feature.ably.data.dao.poc.RequestCreatePointOfContact
import com.meltatec.feature.ably.domain.dto.PointOfContact
import com.meltatec.feature.ably.domain.repository.PocRepository
import network.ApiProvider

class PocRepositoryImpl(private val apiProvider: ApiProvider) : PocRepository {

    private val api: PointOfContactAPI = apiProvider.createApi(PointOfContactAPI::class.java)

    override suspend fun getPointOfContactList(): List<PointOfContact> = apiProvider.runOnCoroutine {
        // Each response item maps to PointOfContact by position (sno, name, relation, mobile); an
        // empty pocList gives an empty list.
        api.getPointOfContactList().pocList.map { PointOfContact(it.sno, it.name, it.relation, it.mobile) }
    }

    override suspend fun savePointOfContact(name: String, mobile: String, relation: String) = apiProvider.runOnCoroutine {
        // Named arguments keep relation and mobile in their places whatever the request's
        // parameter order.
        api.createPointOfContact(RequestCreatePointOfContact(name = name, relation = relation, mobile = mobile))
    }

    override suspend fun deletePointOfContact(sno: Int) = apiProvider.runOnCoroutine {
        api.deletePointOfContact(sno)
    }
}
