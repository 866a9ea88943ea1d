/*
 * Adapts any Kotlin Collection to the collection-like serializer base, with d returning its
 * iterator and e its size.
 */
package kotlinx.serializers

import kotlinx.serialization.internal.CollectionLikeSerializer
import kotlinx.serialization.KSerializer

@PublishedApi
internal abstract class CollectionSerializer<E, C : Collection<E>, B>(element: KSerializer<E>) : CollectionLikeSerializer<E, C, B>(element) {
    override fun C.d(): Iterator<E> = iterator()
    override fun C.e(): Int = size
}
