/*
 * Holds one chosen option; the view-model constructor keeps it only when it is a
 * PurchaseOptionPanel, otherwise null.
 */
package gift

import app.offer.tracking.PurchaseOptionViewModel
import app.purchase.option.PurchaseOptionPanel

data class TelneRaUiState(
    val chosenOption: PurchaseOptionPanel? = null
) {
    constructor(chosenOption: PurchaseOptionViewModel?) : this(
        chosenOption = chosenOption as? PurchaseOptionPanel
    )
}
