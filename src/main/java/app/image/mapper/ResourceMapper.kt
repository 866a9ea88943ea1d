/*
 * Turns a resource ID into an android.resource URI with the app package and numeric ID, or null
 * when the app's resources have no entry for it.
 */
package app.image.mapper

import android.content.res.Resources
import coil3.request.Options
import coil3.Uri
import coil3.toUri

class ResourceMapper : Mapper<Int, Uri> {
  override fun map(data: Int, broadcastHandler: Options): Uri? {
    val context = broadcastHandler.context

    // Return null if the resource ID doesn't exist.
    try {
      if (context.resources.getResourceEntryName(data) == null) return null
    } catch (e: Resources.NotFoundException) {
      return null
    }

    val uri = "android.resource://${context.packageName}/$data"
    return uri.toUri()
  }
}
