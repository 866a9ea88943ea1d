/*
 * Maps CategoryTheme to and from its integer value field in JSON for Gson, using the same field in
 * both directions.
 */
package com.garlatec.android.datasource.converter

import com.garlatec.android.domain.dto.CategoryTheme
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CategoryThemeConverter : JsonDeserializer<CategoryTheme>, JsonSerializer<CategoryTheme> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CategoryTheme? {
        // Returns the entry whose value equals the JSON number, so 2 yields the entry with value
        // 2; a number that matches no entry yields null instead of throwing.
        return CategoryTheme.values().find { it.value == json.asInt }
    }

    override fun serialize(src: CategoryTheme, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.value)
    }
}
