/*
 * Decides how image models are hashed and compared, with a default that treats two ImageRequest2
 * values as the same when their context, data, extras, cache key, size resolver, scale and
 * precision match. hashKey mixes those same fields with the multiply-by-31 scheme, so keys that
 * sameKey accepts hash alike. Any other key falls back to its own hashCode and equals.
 */
package app.image

import app.request.ImageRequest2

interface EqualityDelegate {
    fun hashKey(key: Any?): Int

    fun sameKey(key: Any?, other: ImageRequest2?): Boolean

    companion object {
        @JvmField
        val DEFAULT: EqualityDelegate = object : EqualityDelegate {
            override fun hashKey(key: Any?): Int {
                if (key is ImageRequest2) {
                    var result = key.context.hashCode()
                    result = 31 * result + key.data.hashCode()
                    // Slot for a value that is always null.
                    result = 31 * result + 0
                    result = 31 * result + (key.extras.hashCode())
                    // A null cache key adds 0.
                    result = 31 * result + (key.cacheKey?.hashCode() ?: 0)
                    result = 31 * result + (key.sizeResolver.hashCode())
                    result = 31 * result + (key.scale.hashCode())
                    result = 31 * result + (key.precision.hashCode())
                    return result
                }

                return key?.hashCode() ?: 0
            }

            override fun sameKey(
                key: Any?,
                other: ImageRequest2?
            ): Boolean {
                // Identical references, including two nulls, match at once.
                if (key === other) return true
                // A key that is not a request, or a null other, falls back to plain equality.
                if (key !is ImageRequest2 || other == null) return key == other

                return key.context == other.context &&
                        key.data == other.data &&
                        null === null &&
                        key.extras == other.extras &&
                        key.cacheKey == other.cacheKey &&
                        key.sizeResolver == other.sizeResolver &&
                        key.scale === other.scale &&
                        key.precision === other.precision
            }

            override fun toString(): String {
                return "AsyncImageModelEqualityDelegate.Default"
            }
        }
    }
}
