package app.camera3

/** Builds file names of cached media from a prefix, a key and an extension. */
object FileNameUtils {
    fun generate(key: Int, prefix: String, suffix: String): String = "$prefix$key$suffix"
}
