/*
 * Wraps a presenter so that invoking the adapter calls its onDetached.
 */
package app.goods.card

import commerce.goods.GoodsItemPresenter

class ReceiverCallAdapter(private val receiver: GoodsItemPresenter) { operator fun invoke() = receiver.onDetached() }
