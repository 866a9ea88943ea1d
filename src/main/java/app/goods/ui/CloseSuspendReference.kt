/*
 * Each suspend invocation calls close on the held presenter.
 */
package app.goods.ui

import commerce.goods.GoodsItemPresenter

class CloseSuspendReference(val presenter: GoodsItemPresenter) : suspend () -> Unit {
    override suspend fun invoke() {
        presenter.close()
    }
}
