package app.image.mapper

import coil3.request.Options
import coil3.Uri
import coil3.toUri

class StringMapper : Mapper<String, Uri> {
  /**
   * The string is passed to coil3.UriKt.toUri unchanged.
   */
  override fun map(data: String, broadcastHandler: Options): Uri =
    data.toUri()
}
