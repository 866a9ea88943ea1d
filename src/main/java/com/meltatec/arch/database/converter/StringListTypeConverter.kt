package com.meltatec.arch.database.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import app.json.JsonUtils

object StringListTypeConverter {

    @TypeConverter
    fun toList(value: String): List<String> {
        // TypeToken keeps List<String> through erasure; value must not be null.
        val type = object : TypeToken<List<String>>() {}.type
        return JsonUtils.fromJson<List<String>>(value, type)
    }
}
