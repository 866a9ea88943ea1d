package app.delivery.ui2

import app.purchase.option.PurchaseOptionPanel

/**
 * Bound reference to [PurchaseOptionPanel.setChecked].
 *
 * @param panel Purchase option panel to update
 */
class BooleanCallbackRef(private val panel: PurchaseOptionPanel) : (Boolean) -> Unit {
    /**
     * Lets the panel's setter be passed wherever a (Boolean) -> Unit is expected.
     */
    override fun invoke(checked: Boolean) {
        panel.setChecked(checked)
    }
}
