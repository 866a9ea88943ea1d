package app.image.mapper

import ka.p_2
import app.fetch.g0_2

/**
 * Convert a [T] to a [g0_2].
 *
 * @see StringMapper
 * @see HttpUrlMapper
 * @see UriMapper
 * @see FileMapper
 */
interface Mapper<T : Any, out V : Any> {
  /**
   * Implementations may return null when the input cannot be mapped, as ResourceMapper does.
   */
  fun map(data: T, broadcastHandler: p_2): g0_2?
}
