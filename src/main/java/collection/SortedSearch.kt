/*
 * Binary-searches sorted Int and Long key arrays and exposes shared zero-length arrays as static
 * fields.
 */
package collection

object SortedSearch {
  @JvmField
  val emptyIntArray = IntArray(0)
  @JvmField
  val emptyLongArray = LongArray(0)
  @JvmField
  val emptyObjectArray = arrayOfNulls<Any>(0)

  // Returns the index of key, or the inverted insertion point when it is absent
  @JvmStatic
  fun binarySearchInt(size: Int, key: Int, keysArray: IntArray): Int {
    var lo = 0
    // Only indices below size are searched, and they must be in ascending order. With size 0 the
    // loop never runs and the result is -1.
    var hi = size - 1
    while (lo <= hi) {
      // ushr gives the correct midpoint even when lo + hi overflows Int.
      val mid = (lo + hi) ushr 1
      val value = keysArray[mid]
      if (value < key) {
        lo = mid + 1
      } else if (value > key) {
        hi = mid - 1
      } else {
        return mid
      }
    }
    // lo.inv() equals -(lo + 1). For keys [1, 3, 5] and key 4, lo ends at 2, so the result is -3.
    return lo.inv()
  }

  @JvmStatic
  fun binarySearchLong(keysArray: LongArray, size: Int, key: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      val mid = (lo + hi) ushr 1
      val value = keysArray[mid]
      if (value < key) {
        lo = mid + 1
      } else if (value > key) {
        hi = mid - 1
      } else {
        return mid
      }
    }
    return lo.inv()
  }
}
