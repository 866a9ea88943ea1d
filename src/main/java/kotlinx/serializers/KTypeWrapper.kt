/*
 * Wraps a KType, delegating all type queries to it, with its own equality and a labeled toString
 * so it can key the serializer cache.
 */
package kotlinx.serializers

import kotlin.reflect.KClass
import kotlin.reflect.KType

class KTypeWrapper(val origin: KType) : KType by origin {
    override fun toString() = "KTypeWrapper: $origin"

    /**
     * Equal only to another wrapper with an equal origin whose classifier is a KClass of the same
     * Java class.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (origin == (other as? KTypeWrapper)?.origin) {
            return if (origin.classifier is KClass<*>) {
                (origin.classifier as KClass<*>).java == (other as? KType)?.classifier.let {
                    if (it is KClass<*>) it.java else return false
                }
            } else false
        }
        return false
    }

    override fun hashCode() = origin.hashCode()
}
