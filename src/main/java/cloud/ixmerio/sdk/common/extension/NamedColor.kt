/*
 * Maps extra colour names to packed ARGB ints, looked up case-insensitively after trimming, with
 * null for any name not listed.
 */
package cloud.ixmerio.sdk.common.extension

/** CSS colour names that android.graphics.Color.parseColor does not know. */
enum class NamedColor(val color: Int) {
    TRANSPARENT(0x00000000),
    /**
     * Literals above Int.MAX_VALUE are Long in Kotlin, so toInt() keeps the same 32 bits as a
     * negative Int.
     */
    ORANGE(0xFFFFA500.toInt()),
    PINK(0xFFFFC0CB.toInt()),
    BROWN(0xFFA52A2A.toInt()),
    GOLD(0xFFFFD700.toInt()),
    CORAL(0xFFFF7F50.toInt()),
    TOMATO(0xFFFF6347.toInt()),
    SALMON(0xFFFA8072.toInt()),
    VIOLET(0xFFEE82EE.toInt()),
    INDIGO(0xFF4B0082.toInt()),
    BEIGE(0xFFF5F5DC.toInt()),
    IVORY(0xFFFFFFF0.toInt()),
    KHAKI(0xFFF0E68C.toInt()),
    CRIMSON(0xFFDC143C.toInt()),
    SKYBLUE(0xFF87CEEB.toInt()),
    HOTPINK(0xFFFF69B4.toInt());

    companion object {
        fun fromString(name: String): NamedColor? =
            values().firstOrNull { it.name.equals(name.trim(), ignoreCase = true) }
    }
}
