package app.net.codec;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.FilterReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

/**
 * Reads little-endian integers and four-character tags from the underlying source.
 */
public final class ByteReader extends FilterReader {
    /**
     * Each thread has its own 4-byte scratch array, so readers on different threads never share
     * one. Each read overwrites it.
     */
    public static final ThreadLocal<byte[]> localBuffer = new ThreadLocal<>();

    /**
     * Returns the calling thread's byte array of size 4 for reading data.
     *
     * @return The ThreadLocal byte array.
     */
    public static byte[] threadBuffer() {
        ThreadLocal local = localBuffer;
        byte[] buffer = (byte[]) local.get();
        if (buffer == null) {
            buffer = new byte[4];
            local.set(buffer);
        }
        return buffer;
    }

    /**
     * Creates a ByteReader reading from the given source.
     *
     * @param source The data source.
     */
    public ByteReader(Reader source) {
        super(source);
    }

    /**
     * Reads an int32 value from the buffer.
     *
     * @return The int32 value read from the buffer.
     * @throws IOException If an I/O error occurs.
     */
    public final int readInt32() throws IOException {
        byte[] buffer = threadBuffer();
        if (b.read(buffer, 0, 4) != 4) {
            throw new IOException("Unexpected end of data");
        }
        // The first byte is the least significant. For example, bytes 01 02 03 04 give 0x04030201.
        // A high bit in the last byte makes the result negative.
        int result = (buffer[0] & 0xff) | ((buffer[1] & 0xff) << 8) | ((buffer[2] & 0xff) << 16) | ((buffer[3] & 0xff) << 24);
        return result;
    }


    /**
     * Reads an int24 value from the buffer.
     *
     * @return The int24 value read from the buffer.
     * @throws IOException If an I/O error occurs.
     */
    public final int readInt24() throws IOException {
        byte[] buffer = threadBuffer();
        if (b.read(buffer, 0, 3) != 3) {
            throw new IOException("Unexpected end of data");
        }
        // There is no sign extension, so the result ranges from 0 to 16777215. For example, bytes
        // FF FF FF give 16777215.
        int result = (buffer[0] & 0xff) | ((buffer[1] & 0xff) << 8) | ((buffer[2] & 0xff) << 16);
        return result;
    }

    /**
     * Reads an int32 value from the buffer.
     *
     * @return The int32 value read from the buffer.
     * @throws IOException If an I/O error occurs.
     */
    public final int readInt32Copy() throws IOException {
        byte[] buffer = threadBuffer();
        if (b.read(buffer, 0, 4) != 4) {
            throw new IOException("Unexpected end of data");
        }
        int result = (buffer[0] & 0xff) | ((buffer[1] & 0xff) << 8) | ((buffer[2] & 0xff) << 16) | ((buffer[3] & 0xff) << 24);
        return result;
    }

    /**
     * Reads a tag from the buffer and checks if it matches the given tag.
     *
     * @param tag The tag to match.
     * @return True if the tag matches, false otherwise.
     * @throws IOException If an I/O error occurs.
     */
    public final boolean matchesTag(String tag) throws IOException {
        // A null, empty or wrong-length tag returns false without consuming any input.
        if (TextUtils.isEmpty(tag) || tag.length() != 4) {
            return false;
        }

        // All 4 bytes are consumed even when the tag does not match.
        int value = readInt32();
        for (int i = 0; i < 4; i++) {
            // Byte i is compared with char i, so the first char must be the first byte read. Chars
            // above 0xFF never match.
            if (((value >> (i * 8)) & 0xff) != tag.charAt(i)) {
                return false;
            }
        }

        return true;
    }
}
