/*
 * Checked IOException that carries only a message, with no cause.
 */
package app.error2;

import java.io.IOException;

public final class MessageIOException extends IOException {
    public MessageIOException(String msg) {
        super(msg);
    }
}
