/*
 * Bundles name, zipcode, address, addressDetail and mobile as private values with no public
 * getters.
 */
package com.garlatec.android.datasource.dao.address

data class RequestAddress(
    private val name: String,
    private val zipcode: String,
    private val address: String,
    private val addressDetail: String,
    private val mobile: String
)
