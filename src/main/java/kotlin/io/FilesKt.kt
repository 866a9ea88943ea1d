@file:JvmName("FilesKt")

package kotlin.io

import java.io.File
import java.io.IOException

/**
 * Adds text after any existing content, encoded as UTF-8, and creates the file if it is absent; a
 * missing parent directory instead makes it throw an IOException.
 */
@Throws(IOException::class)
public fun c(file: File, text: String): Unit = file.appendText(text)

/**
 * Copies this file with all its children to the specified destination [target] path,
 * overwriting files that already exist there.
 */
@Throws(IOException::class)
public fun File.d(target: File): Boolean = this.copyRecursively(target, true)

/**
 * Reads the whole content of this file as a text and returns it as a [String].
 */
public inline fun File.e(): String = this.readText()

/**
 * Returns the `image_cache` child of this directory.
 */
public inline fun File.f(): File = this.resolve("image_cache")

/**
 * Gets a sequence for visiting this directory and all its content.
 */
public inline fun File.g(): FileTreeWalk =
        this.walk()

/**
 * Writes the specified [text] to this file. If this file previously contained some content, it is overwritten.
 */
@Throws(IOException::class)
public fun File.h(text: String): Unit = this.writeText(text)
