/*
 * An IllegalArgumentException subtype that carries only a message.
 */
package serialization.module

public class SerializerArgumentException(msg: String) : IllegalArgumentException(msg)
