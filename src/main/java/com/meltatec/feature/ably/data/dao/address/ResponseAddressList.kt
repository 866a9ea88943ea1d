/*
 * Wraps a list of Address objects, defaulting to an empty list when omitted.
 */
package com.meltatec.feature.ably.data.dao.address

import com.meltatec.feature.ably.domain.dto.Address

data class ResponseAddressList(
    val addresses: List<Address> = emptyList()
)
