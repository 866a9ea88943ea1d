/*
 * Holds string key/value pairs in memory and, on every put, writes the whole table to a
 * .properties file; a failed write is logged, not thrown.
 */
package app.prefs

import com.amplitude.common.Logger
import java.io.File
import java.util.Properties

internal class PropertyFileStore(
    directory: File,
    fileNameWithoutExtension: String,
    private val logger: Logger?
) {

    private val properties = Properties()
    private val file = File(directory, "$fileNameWithoutExtension.properties")

    fun putAndSave(key: String, value: String) {
        properties.setProperty(key, value)
        save()
    }

    private fun save() {
        runCatching {
            // Each save rewrites the entire file with only what this instance holds.
            file.outputStream().use { properties.store(it, null) }
        }.onFailure {
            logger?.error("Failed to save property file with path ${file.absolutePath}, error stacktrace: ${it.stackTraceToString()}")
        }
    }
}
