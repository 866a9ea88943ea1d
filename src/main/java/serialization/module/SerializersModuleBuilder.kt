/*
 * Declares the registration calls for a serializers module. Contextual serializers are keyed by
 * class, either fixed or built from type-argument serializers. Concrete subclasses are registered
 * with their serializers under a polymorphic base. Fallback lookups choose a serializer from a
 * value, or a deserializer from a class name that may be null.
 */
package serialization.module

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

public interface SerializersModuleBuilder {
    public fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>)
    public fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>)
    public fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>)
    public fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?)
    public fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?)
}
