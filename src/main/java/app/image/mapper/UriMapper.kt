package app.image.mapper

import android.net.Uri
import ka.p_2
import app.fetch.g0_2
import app.fetch.h0_2

class UriMapper : Mapper<Uri, g0_2> {
  /**
   * The Uri goes on as its full string form.
   */
  override fun map(data: Uri, broadcastHandler: p_2): g0_2 =
    h0_2.e(data.toString())
}
