/*
 * Builds by hand the polymorphic serializer for ImageEntityBase popup requests, covering two
 * subtypes.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object PopupRequestSerializerProvider : () -> KSerializer<ImageEntityBase> {

    /**
     * The suppression lets this code reach a serializer constructor that the library doesn't
     * expose to normal callers.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(): KSerializer<ImageEntityBase> {
        // The subclass and serializer arrays pair up by index: AdItem with
        // PopupRequestAdSerializer and ImageEntity with PopupImageRequestSerializer. The final
        // empty array means no class annotations.
        return SealedClassSerializer(
            "co.vellezo.offerwall.base.ui.web.req.PopupRequest",
            ImageEntityBase::class,
            arrayOf(AdItem::class, ImageEntity::class),
            arrayOf(PopupRequestAdSerializer, PopupImageRequestSerializer),
            emptyArray(),
        )
    }
}
