/*
 * An effect that is also a buffered channel of Phone values. Offer, receive and cancel are all
 * passed straight to a single SharedChannel owned by the instance.
 */
package fenberia.event

import app.channel2.BufferedChannel
import app.effect3.Effect2
import state2.SharedChannel
import com.meltatec.feature.ably.domain.dto.Phone

class PhoneChannel :
    Effect2(),
    BufferedChannel<Phone> {
    val phoneChannel = SharedChannel<Phone>()

    override fun offer(element: Phone): Boolean = phoneChannel.offer(element)

    override suspend fun receive() = phoneChannel.receive()

    override fun cancel(cause: Throwable?) = phoneChannel.cancel(cause)
}
