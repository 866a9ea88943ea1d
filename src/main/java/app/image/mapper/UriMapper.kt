/*
 * Converts an Android Uri to a Coil Uri by reparsing its string form.
 */
package app.image.mapper

import coil3.request.Options
import coil3.Uri
import coil3.toUri

class UriMapper : Mapper<android.net.Uri, Uri> {
  override fun map(data: android.net.Uri, broadcastHandler: Options): Uri =
    data.toString().toUri()
}
