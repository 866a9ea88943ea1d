/*
 * Turns each incoming packet into an audio MediaChunk. The packet's data and timing go through
 * PacketUtils.prepare, and the resulting payload is copied after a one-byte header. That header
 * packs the fixed sample rate, the current bitDepth value shifted left by one, and constant
 * fields. The chunk is handed to the caller's block with the packet timestamp divided by 1000.
 */
package app.audio2

import app.audioformat.SampleRate
import app.audioformat.SoundBits
import app.media.MediaChunk
import app.media.MediaSource2
import app.media.MediaType2
import app.packet.Packet
import app.packetutil.PacketUtils

class AudioSender : MediaSource2() {
    private val header: ByteArray = ByteArray(1)

    var bitDepth: SoundBits = SoundBits.SND_16_BIT

    override suspend fun sendAudio(packet: Packet, block: suspend (MediaChunk) -> Unit) {
        var data = PacketUtils.prepare(packet.data, packet.timing)

        header[0] = (
                SampleRate.SR_5_5K.value or // Sampling speed 5.5 kHz
                        bitDepth.value.shl(1) or // 8/16 bit
                        0.shl(2) or
                        7.shl(4)
                ).toByte()

        // Sized as payload plus one header byte; the payload is read in at offset header.size, so
        // the arraycopy below can fill index 0 without overwriting it.
        val result = ByteArray(data.remaining() + header.size)
        data.get(result, header.size, data.remaining())
        System.arraycopy(header, 0, result, 0, header.size)

        val chunk = MediaChunk(
            data = result,
            timestamp = packet.timing.timestamp / 1000,
            length = result.size,
            type = MediaType2.AUDIO
        )

        block(chunk)
    }

    override fun setActive(active: Boolean) {
    }
}
