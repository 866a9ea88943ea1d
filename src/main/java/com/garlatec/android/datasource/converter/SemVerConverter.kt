/*
 * Lets Gson read a SemVer from a JSON string by handing the text to SemVer.parse; writing is not
 * handled, because no serializer is declared.
 */
package com.garlatec.android.datasource.converter

import com.garlatec.android.domain.entity.SemVer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class SemVerConverter : JsonDeserializer<SemVer> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SemVer {
        // A JSON object or array makes asString throw before parsing starts.
        return SemVer.parse(json.asString)
    }
}
