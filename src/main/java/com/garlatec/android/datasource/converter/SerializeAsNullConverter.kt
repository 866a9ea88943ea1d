/*
 * Gson factory that writes objects through the next adapter and then strips null members of
 * unannotated declared fields from the resulting JSON object. Reading passes straight to the
 * delegate. Writing turns nulls on so that the kept nulls appear in the output.
 */
package com.garlatec.android.datasource.converter

import app.json.JsonFieldMarker as SerializeNull
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Serializes nulls only for fields annotated with [SerializeNull];
 * null values of all other fields are removed from the output.
 */
class SerializeAsNullConverter : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val fieldNamingStrategy = gson.fieldNamingStrategy()

        // Declared fields that lack the marker annotation, computed once per type. Inherited
        // fields are not listed, so their nulls are never stripped here.
        val strippedNullFields = type.rawType
            .declaredFields
            .filter { field ->
                field.declaredAnnotations
                    .filterIsInstance<SerializeNull>()
                    .isEmpty()
            }

        return object : TypeAdapter<T>() {
            /**
             * getDelegateAdapter skips this factory, so the delegate does not recurse back into
             * this wrapper.
             */
            private val delegateAdapter: TypeAdapter<T> = gson.getDelegateAdapter(
                this@SerializeAsNullConverter, type
            )

            private val jsonElementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(
                JsonElement::class.java
            )

            override fun read(reader: JsonReader): T {
                return delegateAdapter.read(reader)
            }

            override fun write(writer: JsonWriter, value: T) {
                val elementAdapter = jsonElementAdapter
                // Without this, the writer would also drop the JsonNull values kept for annotated
                // fields.
                writer.serializeNulls = true
                val jsonTree: JsonElement = try {
                    delegateAdapter
                        .toJsonTree(value)
                        .asJsonObject
                        .apply {
                            // Keys go through the naming strategy so they match the delegate's
                            // output. For example, a null unannotated field is removed, while a
                            // null annotated field stays as "field": null.
                            strippedNullFields.forEach { field ->
                                if (get(fieldNamingStrategy.translateName(field)) is JsonNull)
                                    remove(fieldNamingStrategy.translateName(field))
                            }
                        }
                } catch (e: IllegalStateException) {
                    // Not a JSON object: write the delegate's tree unchanged
                    delegateAdapter.toJsonTree(value)
                }
                elementAdapter.write(writer, jsonTree)
            }

        }
    }


}
