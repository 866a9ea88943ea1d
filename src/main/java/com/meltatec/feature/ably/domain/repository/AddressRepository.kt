package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.domain.dto.Address

/** The member's delivery addresses. */
interface AddressRepository {

    suspend fun getAddressList(): List<Address>

    /** Adds the address when [addressSno] is null, else changes that address; answers the saved one. */
    suspend fun saveAddress(
        addressSno: Long?,
        name: String,
        zipcode: String,
        address: String,
        addressDetail: String,
        mobile: String,
    ): Address

    suspend fun deleteAddress(addressSno: Long)

    suspend fun setDefaultAddress(addressSno: Long)
}
