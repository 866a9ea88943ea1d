/*
 * Produces a serializer from a list of type-argument serializers, either by returning one fixed
 * serializer or by calling a supplied function. Fixed providers are equal when their serializers
 * are equal, so two registrations of the same serializer match. Function providers keep identity
 * equality.
 */
package serialization.module

import kotlinx.serialization.KSerializer

internal sealed class SerializerProvider {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

    class SingleSerializerProvider(val serializer: KSerializer<*>) : SerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            return serializer
        }

        override fun equals(other: Any?): Boolean =
            if (other is SingleSerializerProvider) other.serializer == this.serializer
            else false

        override fun hashCode(): Int {
            return serializer.hashCode()
        }
    }

    class FunctionSerializerProvider(val provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) : SerializerProvider() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            return provider(typeArgumentsSerializers)
        }
    }
}
