/*
 * Declares building a share link for a target and ad id, emitted as a nullable string.
 */
package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.Flow

internal interface ShareRepository {

    fun generateShareLink(target: String, adId: Int): Flow<String?>

}
