package app.image.mapper

import java.io.File
import ka.p_2
import app.fetch.g0_2
import app.fetch.h0_2

class FileMapper : Mapper<File, g0_2> {
  /**
   * Uses File.path as given, so a relative path stays relative.
   */
  override fun map(data: File, broadcastHandler: p_2): g0_2 =
    h0_2.a(data.path)
}
