package app.image.mapper

import coil3.request.Options
import coil3.Uri

/**
 * Convert a [T] to a [Uri].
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
  fun map(data: T, broadcastHandler: Options): Uri?
}
