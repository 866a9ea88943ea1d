/*
 * Holds one compile-time int constant, BUFFER_SIZE, whose value is 0.
 */
package app.assembly;

public final class BufferSizes {
    public static final int BUFFER_SIZE = 0;
}
