package com.garlatec.android.data.dto

/**
 * A goods option as the data-binding era screens hold it: the option's number, which the order
 * and web view payloads send, and its unit price.
 */
data class Option(
    val sno: Int,
    val price: Int
)
