/*
 * Wraps a presenter so its execute call can be started from a coroutine.
 */
package app.flipcard.ui

import commerce.goods.GoodsItemPresenter

class SuspendJobRunner(val job: GoodsItemPresenter) {


    suspend fun run() {
        job.execute()
    }
}
