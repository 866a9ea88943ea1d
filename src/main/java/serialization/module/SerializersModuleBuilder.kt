package serialization.module

import ec0.c_2
import ec0.m_2
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

public interface SerializersModuleBuilder {
    public fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>)
    /**
     * The provider's return type is untyped, so nothing here checks that it serializes T.
     */
    public fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>)
    public fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>)
    /**
     * A default provider may return null for a value it cannot handle.
     */
    public fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> m_2<Base>?)
    public fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> c_2<Base>?)
}
