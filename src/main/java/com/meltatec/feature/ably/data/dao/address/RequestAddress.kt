/*
 * Carries name, zipcode, address, addressDetail and mobile as one address request; every field is
 * private.
 */
package com.meltatec.feature.ably.data.dao.address

data class RequestAddress(
    private val name: String,
    private val zipcode: String,
    private val address: String,
    private val addressDetail: String,
    private val mobile: String
)
