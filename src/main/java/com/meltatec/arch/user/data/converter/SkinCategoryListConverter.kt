/*
 * Room type converter that turns a JSON string into a typed list of CacheSkinCategory; the
 * anonymous TypeToken carries the element type to the JSON parser, and the cast is unchecked.
 */
package com.meltatec.arch.user.data.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import app.json.JsonUtils
import app.user.cache2.CacheSkinCategory

object SkinCategoryListConverter {
    @Suppress("UNCHECKED_CAST")
    @TypeConverter
    fun parseSkinCategories(value: String): List<CacheSkinCategory> =
        JsonUtils.fromJson(value, object : TypeToken<List<CacheSkinCategory>>() {}.type) as List<CacheSkinCategory>
}
