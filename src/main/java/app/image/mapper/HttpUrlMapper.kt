package app.image.mapper

import ka.p_2
import app.fetch.g0_2
import app.fetch.h0_2

class HttpUrlMapper : Mapper<pc0.g0_2, g0_2> {
  /**
   * Goes through h0_2.a, like FileMapper, not h0_2.e like StringMapper.
   */
  override fun map(data: pc0.g0_2, broadcastHandler: p_2): g0_2 =
    h0_2.a(data.b.s())
}
