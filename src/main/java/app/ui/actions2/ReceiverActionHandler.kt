/*
 * Casts its receiver to BrandClickHandler and opens its deeplink; a receiver of any other type
 * throws ClassCastException.
 */
package app.ui.actions2

import app.brand.BrandClickHandler

class ReceiverActionHandler(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as BrandClickHandler).openDeeplink()
    }
}
