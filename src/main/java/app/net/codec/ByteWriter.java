package app.net.codec;

import android.text.TextUtils;

import java.nio.ByteBuffer;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.FloatSpringSpec;

/**
 * Writes little-endian integers and four-character tags into a byte buffer.
 */
public final class ByteWriter implements Animations {
    // The internal buffer.
    public Object buffer;

    /**
     * Puts a byte into the buffer.
     *
     * @param value The byte to put.
     */
    public void putByte(byte value) {
        ((ByteBuffer) buffer).put(value);
    }

    /**
     * Writes a tag to the buffer.
     *
     * @param tag The tag to write.
     */
    public void writeTag(String tag) {
        // buffer must already hold a ByteBuffer with at least 4 bytes remaining. Otherwise the
        // cast or put throws. Only each char's low byte is written.
        if (!TextUtils.isEmpty(tag) && tag.length() == 4) {
            putByte((byte) (tag.charAt(0) & 0xff)); // Cast to byte
            putByte((byte) (tag.charAt(1) & 0xff)); // Cast to byte
            putByte((byte) (tag.charAt(2) & 0xff)); // Cast to byte
            putByte((byte) (tag.charAt(3) & 0xff)); // Cast to byte
        } else {
            // An invalid tag skips 4 bytes and leaves them unchanged, so later fields keep their
            // offsets.
            ByteBuffer buffer = (ByteBuffer) this.buffer;
            buffer.position((buffer.position() + 4));
        }
    }

    /**
     * Writes a 24-bit integer to the buffer.
     *
     * @param value The integer to write.
     */
    public void writeInt24(int value) {
        // The low byte is written first, and bits above 23 are dropped. For example, 0x01020304 is
        // written as 04 03 02.
        putByte((byte) (value & 0xFF));
        putByte((byte) ((value >> 8) & 0xFF));
        putByte((byte) ((value >> 16) & 0xFF));
    }

    /**
     * Writes a 32-bit integer to the buffer.
     *
     * @param value The integer to write.
     */
    public void writeInt32(int value) {
        // Little-endian, matching ByteReader.readInt32. For example, 0x11223344 is written as 44
        // 33 22 11.
        putByte((byte) (value & 0xFF));
        putByte((byte) ((value >> 8) & 0xFF));
        putByte((byte) ((value >> 16) & 0xFF));
        putByte((byte) ((value >> 24) & 0xFF));
    }

    @Override
    public FloatAnimationSpec get(int position) {
        return (FloatSpringSpec) buffer;
    }
}
