/*
 * Turns channel names into a bit mask that is matched against each tracker's channelFlags.
 */
package analytics3

object ChannelBits {
  fun fromChannels(channelList: Iterable<String>): Int {

    var result: Int = 0
    channelList.forEach {
      // Unknown names add no bit; for example, firebase, facebook and braze give 1+2+8 = 11.
      val bit: Int = when (it) {
        "firebase" -> 1 shl 0
        "facebook" -> 1 shl 1
        "amplitude" -> 1 shl 2
        "braze" -> 1 shl 3
        "airbridge" -> 1 shl 6
        "ablylog" -> 1 shl 5
        else -> 0
      }
      result = result or bit
    }
    return result
  }
}
