/*
 * Wraps a RelatedOutfitItem as a suspend action that calls its hide.
 */
package app.delivery.ui3

import app.outfit.RelatedOutfitItem

private class ClearReceiverReference(private val receiver: RelatedOutfitItem) : suspend () -> Unit { public override suspend operator fun invoke() { receiver.hide() } }
