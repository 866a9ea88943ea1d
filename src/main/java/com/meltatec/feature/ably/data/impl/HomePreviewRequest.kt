/*
 * Exposes the repository API's home preview fetch as an invocable call.
 */
package com.meltatec.feature.ably.data.impl

class HomePreviewRequest(private val repository: GarneRixRepository) {
    suspend operator fun invoke() = repository.garneRixApi.getHomePreview()
}
