package app.image.mapper

import android.content.res.Resources
import ka.p_2
import app.fetch.g0_2
import app.fetch.h0_2

class ResourceMapper : Mapper<Int, g0_2> {
  override fun map(data: Int, broadcastHandler: p_2): g0_2? {
    val context = broadcastHandler.a

    // Return null if the resource ID doesn't exist.
    try {
      // getResourceEntryName throws NotFoundException for an unknown id; both that and null yield
      // null.
      if (context.resources.getResourceEntryName(data) == null) return null
    } catch (e: Resources.NotFoundException) {
      return null
    }

    val uri = "android.resource://${context.packageName}/$data"
    return h0_2.e(uri)
  }
}
