/*
 * Declares sending a postback by click key, plus a shared flow carrying completion signals.
 */
package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.SharedFlow

internal interface PostbackRepository {

    val postbackCompleted: SharedFlow<Unit>

    suspend fun postback(clickKey: String): Result<Unit?>

}
