package app.folder2

import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import handshake.BufferedSourceKt
import handshake.readIntoBuffer
import io.ktor.network.util.DefaultByteBufferPool
import java.security.MessageDigest

class DigestHandlerLambda(
    val delegate: Any,
    /* 0 = goods standard value of the view model, otherwise = digest of the handshake bytes */
    val flag: Int
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (flag) {
        0 -> {
            val viewModel = delegate as FolderGoodsViewModel
            // Only checks the type; the value itself is unused.
            p1 as GoodsStandard
            viewModel.goodsStandardValue
        }

        else -> {
            val name = delegate as String
            val source = p1 as BufferedSourceKt
            // Throws NoSuchAlgorithmException for an unknown algorithm name.
            val digest = MessageDigest.getInstance(name)!!
            val buffer = DefaultByteBufferPool.borrow()
            try {
                while (!source.exhausted()) {
                    val remainingBefore = buffer.remaining()
                    source.readIntoBuffer(buffer)
                    val consumed = remainingBefore - buffer.remaining()
                    if (consumed == -1) break // EOF
                    // Switches the buffer to read mode so update consumes the bytes just read.
                    buffer.flip()
                    digest.update(buffer)
                    buffer.clear()
                }
                digest.digest()
            } finally {
                // Returns the buffer to the pool even when reading throws.
                DefaultByteBufferPool.recycle(buffer)
            }
        }
    }
}
