/*
 * Describes a link by its Uri and a map of its parameters.
 */
package app.linking

import android.net.Uri

interface LinkData {
    val uri: Uri
    fun getParameters(): Map<String, Any?>
}
