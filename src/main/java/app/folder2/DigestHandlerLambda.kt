/*
 * Acts as one function object whose flag picks the behaviour: 0 returns the view model's logging
 * value after casting the argument to a goods item, and any other value hashes the source's bytes
 * with the algorithm named by delegate.
 */
package app.folder2

import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import okio.BufferedSource
import java.nio.ByteBuffer
import java.security.MessageDigest

class DigestHandlerLambda(
    val delegate: Any,
    /* 0 = logging of the view model for a goods card, otherwise = digest of the source's bytes */
    val flag: Int
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (flag) {
        0 -> {
            val viewModel = delegate as FolderGoodsViewModel
            p1 as GoodsStandard
            viewModel.logging
        }

        else -> {
            val name = delegate as String
            val source = p1 as BufferedSource
            // getInstance throws NoSuchAlgorithmException when the name is unknown.
            val digest = MessageDigest.getInstance(name)!!
            val buffer = ByteBuffer.allocate(4096)
            // Reads at most 4096 bytes per pass until the source is exhausted.
            while (!source.exhausted()) {
                val remainingBefore = buffer.remaining()
                source.read(buffer)
                val consumed = remainingBefore - buffer.remaining()
                if (consumed == -1) break // EOF
                // flip limits update to the bytes just read, and clear readies the buffer for the
                // next pass.
                buffer.flip()
                digest.update(buffer)
                buffer.clear()
            }
            digest.digest()
        }
    }
}
