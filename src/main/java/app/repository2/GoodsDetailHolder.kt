/*
 * Keeps a ViewRepository in a public property for callers.
 */
package app.repository2

import app.repository.ViewRepository

class GoodsDetailHolder(
        val goodsDetailRepository: ViewRepository
    )
