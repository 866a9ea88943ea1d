/*
 * Holds a top and a bottom color as ints, compared by value.
 */
package story

data class MediaGradient(val topColor: Int, val bottomColor: Int)
