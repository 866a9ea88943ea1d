package com.meltatec.arch.database.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import app.json.JsonUtils

object MapTypeConverter {

    @TypeConverter
    fun toMap(value: String?): Map<String, Any>? {
        if (value == null) return null

        // TypeToken keeps the generic Map type that erasure would otherwise drop.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return JsonUtils.fromJson<Map<String, Any>>(value, type)
    }
}
