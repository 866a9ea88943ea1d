package app.image.mapper

import ka.p_2
import app.fetch.g0_2
import app.fetch.h0_2

class StringMapper : Mapper<String, g0_2> {
  /**
   * The string is passed to h0_2.e unchanged.
   */
  override fun map(data: String, broadcastHandler: p_2): g0_2 =
    h0_2.e(data)
}
