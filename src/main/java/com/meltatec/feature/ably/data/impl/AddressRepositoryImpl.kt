/*
 * Address-book repository over AddressAPI: each call runs its request inside
 * apiProvider.runOnCoroutine and returns the part of the response the caller needs.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.AddressAPI
import com.meltatec.feature.ably.data.dao.address.RequestAddress
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.domain.repository.AddressRepository
import network.ApiProvider

class AddressRepositoryImpl(private val apiProvider: ApiProvider) : AddressRepository {

    private val api: AddressAPI = apiProvider.createApi(AddressAPI::class.java)

    override suspend fun getAddressList(): List<Address> = apiProvider.runOnCoroutine {
        api.get().addresses
    }

    override suspend fun saveAddress(
        addressSno: Long?,
        name: String,
        zipcode: String,
        address: String,
        addressDetail: String,
        mobile: String,
    ): Address = apiProvider.runOnCoroutine {
        val body = RequestAddress(name, zipcode, address, addressDetail, mobile)
        // A null addressSno creates a new address with POST; any other value updates that address
        // with PUT, and both return the saved address.
        if (addressSno == null) api.post(body).address else api.put(addressSno, body).address
    }

    override suspend fun deleteAddress(addressSno: Long) = apiProvider.runOnCoroutine {
        api.delete(addressSno)
    }

    override suspend fun setDefaultAddress(addressSno: Long) = apiProvider.runOnCoroutine {
        // The body is a one-entry map, address_sno, turned into a request body by apiProvider's
        // toRequestBody.
        api.setDefaultAddress(with(apiProvider) { mapOf("address_sno" to addressSno).toRequestBody() })
    }
}
