package app.image.mapper

import coil3.request.Options
import coil3.Uri
import coil3.toUri

class HttpUrlMapper : Mapper<okio.Path, Uri> {
  /**
   * Goes through UriKt.a, like FileMapper, not coil3.UriKt.toUri like StringMapper.
   */
  override fun map(data: okio.Path, broadcastHandler: Options): Uri =
    data.toString().toUri()
}
