/*
 * No-argument callback that asks the brand click handler to open its deeplink.
 */
package app.ui.actions2

import app.brand.BrandClickHandler

class InvokeCarouselAction(val mediator: BrandClickHandler) : () -> Unit {

    override fun invoke() {
        mediator.openDeeplink()
    }
}
