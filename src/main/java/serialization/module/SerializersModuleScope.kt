package serialization.module

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.internal.PolymorphismValidator

/**
 * Looks up contextual and polymorphic serializers.
 */
public abstract class SerializersModuleScope {
    /**
     * Returns the contextual serializer for a given [kClass] with [typeArgumentsSerializers] type arguments, or `null`.
     */
    public abstract fun <T : Any> getContextualSerializer(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>?

    /**
     * Returns the polymorphic deserializer for a given [serializedClassName] under [baseClass], or `null`.
     */
    public abstract fun <T : Any> getPolymorphicDeserializer(baseClass: KClass<in T>, serializedClassName: String?): DeserializationStrategy<T>?

    /**
     * Returns the polymorphic serializer for a given [value] of base class [baseClass], or `null`.
     */
    public abstract fun <T : Any> getPolymorphicSerializer(baseClass: KClass<in T>, value: T): SerializationStrategy<T>?

    public abstract fun allowsDefaults(): Boolean

    public abstract fun validatePolymorphism(validator: PolymorphismValidator)
}

/**
 * Returns the contextual serializer for the given [kClass] without type arguments, or `null`.
 */
public fun <T : Any> SerializersModuleScope.serializerOf(kClass: KClass<T>): KSerializer<T>? {
    // Passes an empty type-argument list. This suits classes without type parameters. A
    // function-based provider receives no argument serializers here.
    return getContextualSerializer(kClass, emptyList())
}
