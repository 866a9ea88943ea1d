/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.error2;

public final class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String msg) {
        super(msg);
    }
}
