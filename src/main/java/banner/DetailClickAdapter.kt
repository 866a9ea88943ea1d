/*
 * Suspend callback that forwards each call to the target's onConfirm.
 */
package banner

import app.outfit.OutfitCardContract

internal class DetailClickAdapter(
    private val target: OutfitCardContract,
) : suspend () -> Unit {
    override suspend fun invoke() {
        target.onConfirm()
    }
}
