package co.vellezo.offerwall.core.data.repo

import app.functions.i1_2

internal interface PostbackRepository {

    val postbackCompleted: i1_2<Unit?>

    /**
     * The outcome comes back as a Result, and it may carry a null Unit.
     */
    suspend fun postback(clickKey: String): Result<Unit?>

}
