/*
 * Holds a list of Address values, which is empty when the constructor gets no list.
 */
package com.garlatec.android.datasource.dao.address

import com.garlatec.android.domain.dto.Address

data class ResponseAddressList(
    val addresses: List<Address> = emptyList()
)
