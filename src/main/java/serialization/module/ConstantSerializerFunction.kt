/*
 * Wraps a fixed serializer as a function that ignores the type-argument serializers passed to it.
 */
package serialization.module

import kotlinx.serialization.KSerializer

internal class ConstantSerializerFunction(val serializer: KSerializer<*>) : (List<KSerializer<*>>) -> KSerializer<*> {
    override fun invoke(it: List<KSerializer<*>>): KSerializer<*> = serializer
}
