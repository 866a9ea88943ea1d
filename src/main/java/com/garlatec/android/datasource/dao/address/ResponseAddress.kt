/*
 * Wraps exactly one Address in a non-null address property.
 */
package com.garlatec.android.datasource.dao.address

import com.garlatec.android.domain.dto.Address

data class ResponseAddress(
    val address: Address
)
