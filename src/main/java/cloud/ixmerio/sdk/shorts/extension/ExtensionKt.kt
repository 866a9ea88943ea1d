/*
 * Formats numbers into display text through string resources, and parses JSON text into typed
 * objects or maps. The String dot delegates to the Int dot. Both JSON parsers catch every
 * exception and return null or an empty map instead of throwing.
 */
@file:JvmName("ExtensionKt")

package cloud.ixmerio.sdk.shorts.extension

import android.content.Context
import cloud.ixmerio.sdk.shorts.R
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * toInt truncates toward zero, so 12.9 is formatted as 12.
 */
fun Double.percent(context: Context) =
    context.getString(R.string.ixmerio_percent, this.toInt())

// A null receiver yields the text "null"
fun Int?.dot(context: Context): String = this?.let {
    context.getString(R.string.ixmerio_dot, it)
} ?: this.toString()

/**
 * Each listed code sets where the symbol goes and whether the amount is truncated to Int
 * (ixmerio_dot) or kept as Double (ixmerio_dot_double); a null or unlisted code gets no symbol.
 */
fun Double.currency(context: Context, currency:String?): String {
    return when (currency) {
        "KRW" -> "${context.getString(R.string.ixmerio_dot, this.toInt())}원"
        "JPY" -> "¥${context.getString(R.string.ixmerio_dot, this.toInt())}"
        "USD","CAD","AUD","MXN","NZD","TWD","COP","ARS" -> "$${context.getString(R.string.ixmerio_dot_double, this)}"
        "HKD" -> "HK$${context.getString(R.string.ixmerio_dot_double, this)}"
        "VND" -> "${context.getString(R.string.ixmerio_dot, this.toInt())}₫"
        "EUR" -> "€${context.getString(R.string.ixmerio_dot_double, this)}"
        "PHP" -> "₱ ${context.getString(R.string.ixmerio_dot_double, this)}"
        "INR" -> "₹ ${context.getString(R.string.ixmerio_dot, this.toInt())}"
        "SAR" -> "SAR ${context.getString(R.string.ixmerio_dot_double, this)}"
        "BRL" -> "R$${context.getString(R.string.ixmerio_dot_double, this)}"
        "LBP" ->"£L${context.getString(R.string.ixmerio_dot_double, this)}"
        "PEN" -> "S/${context.getString(R.string.ixmerio_dot_double, this)}"
        "TRY" -> "₺${context.getString(R.string.ixmerio_dot_double, this)}"
        "MYR" -> "RM ${context.getString(R.string.ixmerio_dot_double, this)}"
        "IDR" -> "Rp ${context.getString(R.string.ixmerio_dot, this.toInt())}"
        "THB" -> "฿${context.getString(R.string.ixmerio_dot, this.toInt())}"
        "GBP" -> "£${context.getString(R.string.ixmerio_dot_double, this)}"
        "MMK" -> "${context.getString(R.string.ixmerio_dot, this.toInt())}Ks"
        "AED" -> "AED ${context.getString(R.string.ixmerio_dot_double, this)}"
        "CLP" -> "$${context.getString(R.string.ixmerio_dot, this.toInt())}"
        "RUB" -> "₽${context.getString(R.string.ixmerio_dot_double, this)}"
        "SGD" -> "${context.getString(R.string.ixmerio_dot_double, this)} SGD"

        else -> context.getString(R.string.ixmerio_dot_double, this)
    }
}

/**
 * Only whole-Int text is formatted; null, "1.5" or out-of-range text gives an empty string.
 */
fun String?.dot(context: Context): String {
    this?.let { text ->
        text.toIntOrNull()?.let { int ->
            int.dot(context)?.let { result ->
                return result
            }
        }
    }
    return ""
}

/**
 * Reified T lets TypeToken capture generic types such as List<Foo>; malformed JSON returns null.
 */
inline fun <reified T> String.fromJson(): T? {
    return try {
        val gson = GsonBuilder().serializeNulls().create()
        gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}

/**
 * Copies only the top level: nested objects stay JSONObject or JSONArray, and JSON null stays
 * JSONObject.NULL.
 */
fun String?.toMap(): Map<String, Any?> {
    return try {
        if (this != null){
            val jsonObject = JSONObject(this)
            val map = LinkedHashMap<String, Any?>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = jsonObject.opt(key)
            }
            map
        } else emptyMap()
    } catch (e: Exception) {
        emptyMap<String, Any?>()
    }
}
