/*
 * Thin write helpers on BufferedSinkKt.
 */
package app.io.buffer

import handshake.BufferedSinkKt
import handshake.BufferedSourceKt

fun BufferedSinkKt.writeRange(buffer: ByteArray, offset: Int, byteCount: Int) {
    // The third argument is the end index offset + byteCount, not a count.
    write(buffer, offset, byteCount + offset)
}

fun BufferedSinkKt.writeAll(bs: ByteArray) {
    writeRange(bs, 0, bs.size)
}

fun BufferedSinkKt.writePacket(packet: BufferedSourceKt) {
    write(packet)
}
