/*
 * Gson factory that supplies StringNullToEmptyAdapter for the String type only and returns null
 * for every other type, so Gson uses its usual adapter for those types.
 */
package cloud.ixmerio.sdk.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class StringNullToEmptyAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType == String::class.java) {
            return StringNullToEmptyAdapter() as TypeAdapter<T>
        }
        return null
    }
}
