/*
 * Handles a bookmark click by calling hide on the wrapped outfit card contract.
 */
package banner

import app.outfit.OutfitCardContract

class OutfitBookmarkClickHandler(
    private val contract: OutfitCardContract,
) {
    suspend operator fun invoke() {
        contract.hide()
    }
}
