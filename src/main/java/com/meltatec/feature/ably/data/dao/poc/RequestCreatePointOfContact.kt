/*
 * Request body for a new contact; private fields can be set but not read.
 */
package com.meltatec.feature.ably.data.dao.poc

data class RequestCreatePointOfContact(
    private val name: String,
    private val relation: String,
    private val mobile: String,
)
