/*
 * Function object mapping a sign channel to its enum constant name.
 */
package app.signup2

import channel.SignChannel
internal class ChannelNameMapper : (SignChannel) -> String {
    override fun invoke(it: SignChannel): String = it.name
}
