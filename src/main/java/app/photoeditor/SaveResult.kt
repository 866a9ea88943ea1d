/*
 * Result of a save: success, or the IOException that stopped it.
 */
package app.photoeditor

import java.io.IOException

internal sealed interface SaveResult {
    object Success : SaveResult

    class Failure(val exception: IOException) : SaveResult
}
