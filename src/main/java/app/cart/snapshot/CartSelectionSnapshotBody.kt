/*
 * Pairs an untyped cartSnoList with untyped selectedCarts; either field may hold null.
 */
package app.cart.snapshot

data class CartSelectionSnapshotBody(
    val cartSnoList: Any?,
    val selectedCarts: Any?,
)
