package app.repository

interface CartRepository {

    /**
     * goods is nullable and shouldNotifyServer has no default, so every caller must choose it.
     */
    suspend fun updateCart(
        id: Long,
        shouldNotifyServer: Boolean,
        goods: List<*>?
    ): Any?

    suspend fun addCartItem(
        id: Long,
        targetId: Long?
    ): Any?

    fun isCartEmpty(): Boolean
    suspend fun replaceCartItems(
        id: Long,
        list: List<*>?
    ): Any?

    suspend fun clearCart(id: Long): Any?
    suspend fun countCartItems(id: Long): Any?
    suspend fun removeCartItems(wishGoods: List<*>): Any?
    suspend fun checkoutCart(id: Long, targetId: Long?): Any?
}
