/*
 * Wraps a RelatedOutfitItem as a suspend action that calls its onConfirm.
 */
package app.delivery.ui3

import app.outfit.RelatedOutfitItem

private class ClearReceiverCallback(private val receiver: RelatedOutfitItem) : suspend () -> Unit { public override suspend operator fun invoke() { receiver.onConfirm() } }
