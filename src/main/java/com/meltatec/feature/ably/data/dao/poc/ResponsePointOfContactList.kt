/*
 * Wraps the contacts list, declared non-null, with no conversion to entities.
 */
package com.meltatec.feature.ably.data.dao.poc

data class ResponsePointOfContactList(
    val pocList: List<ResponsePointOfContact>
)
