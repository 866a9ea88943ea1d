/*
 * Only exposes the given cart repository as a public read-only property.
 */
package app.auth2

import app.repository.CartRepository

class CouponRepositoryHolder(
    val couponRepository: CartRepository
) {
}
