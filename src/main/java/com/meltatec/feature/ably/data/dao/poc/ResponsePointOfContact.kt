/*
 * Holds one contact's sno, name, relation and mobile as received.
 */
package com.meltatec.feature.ably.data.dao.poc

data class ResponsePointOfContact(
    val sno: Int,
    val name: String,
    val relation: String,
    val mobile: String,
)
