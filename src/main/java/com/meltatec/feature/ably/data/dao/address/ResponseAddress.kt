/*
 * Wraps one Address domain object as a single-address response.
 */
package com.meltatec.feature.ably.data.dao.address

import com.meltatec.feature.ably.domain.dto.Address

data class ResponseAddress(
    val address: Address
)
