/*
 * Wraps events in a private list that the generated equals, hashCode and toString still include.
 */
package com.garlatec.android.datasource.dao.ad

data class RequestAdvertisementEventList(private val events: List<RequestAdvertisementEvent>)
