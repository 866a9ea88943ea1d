/*
 * Fetches an option by id with optional sort and version, returning only its components.
 */
package com.meltatec.feature.ably.data.impl

class OptionComponentsFetcher(
    private val repository: CouponPackRepository,
) {
    suspend fun fetch(optionId: Long, sortType: Int?, versionType: Long?) =
        repository.optionApi.getOption(optionId, sortType, versionType).optionComponents
}
