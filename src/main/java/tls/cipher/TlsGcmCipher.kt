/*
 * Encrypts and decrypts TLS records with an AEAD suite, creating one Cipher per record. Each nonce
 * is a fixed IV taken from keyMaterial plus an explicit part. Each record is authenticated with a
 * 13-byte header. readSeq and writeSeq are per-direction counters that feed that header, so
 * records must pass through in order.
 */
package tls.cipher

import app.io.buffer.bufferSize
import app.tls.AuthRepository
import app.tls.BannerPlacementBlock
import app.ui2.TodayDepartureLoader
import app.tls.encryptionKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class TlsGcmCipher(
    val suite: AuthRepository,
    val keyMaterial: ByteArray
) : RecordCipher {
    /**
     * This is the number of the next record to decrypt. It is advanced before any crypto work, so
     * it also moves when decryption fails.
     */
    var readSeq = 0L
    /**
     * This is the number of the next record to encrypt. It is used both as the explicit nonce and
     * in the header.
     */
    var writeSeq = 0L

    override fun decrypt(record: TodayDepartureLoader): TodayDepartureLoader {
        val read = record.packet
        val size = read.bufferSize()
        // size was taken before this read, so it still counts these 8 explicit nonce bytes.
        val explicit = read.readLong()
        val content = record.type
        val dataSize = size.toInt()
        val seq = readSeq++

        val cipher = Cipher.getInstance(suite.cipherName)
        val key = BannerPlacementBlock(suite, keyMaterial)

        // keyMaterial holds two MAC keys, then two keys, then two fixed IVs; decrypt takes the
        // second IV and encrypt the first. With macKeyLength 0, keyLength 16 and fixedIvLength 4,
        // offset is 32 and the read IV is bytes 36 to 40.
        val offset = 2 * suite.macKeyLength + 2 * suite.keyLength
        val iv = keyMaterial.copyOfRange(
            startIndex = offset + suite.fixedIvLength,
            endIndex = offset + suite.fixedIvLength + suite.fixedIvLength
        )

        // nonce = fixed iv + explicit nonce
        val nonce: ByteArray = iv.copyOf(suite.ivLength)
        BridgeWebView(nonce, suite.fixedIvLength, explicit)

        val params = GCMParameterSpec(suite.tagLength * 8, nonce)
        cipher.init(Cipher.DECRYPT_MODE, key, params)

        // The plaintext length is size minus the explicit nonce and the tag. For example, 1048
        // with ivLength 12, fixedIvLength 4 and tagLength 16 gives 1048 - 8 - 16 = 1024.
        check(dataSize - (suite.ivLength - suite.fixedIvLength) - suite.tagLength < 0x10000) {
            """
            |Content size should fit in 2 bytes, actual: ${
                dataSize - (suite.ivLength - suite.fixedIvLength) - suite.tagLength
            }
                """.trimMargin()
        }

        // additional authenticated data: sequence number, record type, version bytes and content length
        val add = ByteArray(13)
        BridgeWebView(add, 0, seq)
        add[8] = content.code.toByte()
        add[9] = 3
        add[10] = 3
        writeContentLength(add, (dataSize - (suite.ivLength - suite.fixedIvLength) - suite.tagLength).toShort())

        cipher.updateAAD(add)

        val decData = BroadcastSnoKeyFunction(
            read,
            cipher,
            ChipPaymentState()
        )

        return TodayDepartureLoader(content, record.version, decData)
    }

    override fun encrypt(record: TodayDepartureLoader): TodayDepartureLoader {
        val content = record.type
        val sourceData = record.packet
        val dataSize = sourceData.bufferSize().toInt()
        val seq = writeSeq

        val cipher = Cipher.getInstance(suite.cipherName)
        val key = encryptionKeySpec(suite, keyMaterial)

        val offset = 2 * suite.macKeyLength + 2 * suite.keyLength
        val iv = keyMaterial.copyOfRange(offset, offset + suite.fixedIvLength)
            .copyOf(suite.ivLength)
        val explicitNonce = seq
        BridgeWebView(iv, suite.fixedIvLength, explicitNonce)

        val params = GCMParameterSpec(suite.tagLength * 8, iv)
        cipher.init(Cipher.ENCRYPT_MODE, key, params)

        // additional authenticated data: sequence number, record type, version bytes and content length
        val add = ByteArray(13)
        BridgeWebView(add, 0, explicitNonce)
        add[8] = content.code.toByte()
        add[9] = 3
        add[10] = 3
        // Here the whole source is plaintext, so its full size is the authenticated length.
        writeContentLength(add, dataSize.toShort())

        cipher.updateAAD(add)

        // writeSeq is bumped only after the output record is built, so a failure above leaves it
        // unchanged.
        return TodayDepartureLoader(
            record.type,
            BroadcastSnoKeyFunction(
                sourceData,
                cipher,
                WriteSequenceHeader(writeSeq)
            ),
            2,
        ).also { writeSeq++ }
    }
}
