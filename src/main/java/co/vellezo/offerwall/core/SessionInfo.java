/*
 * Holds request token, state and meta strings, plus a session id fixed when the instance is
 * created. The id is "t", the current time in whole seconds, "-", and a random UUID, so each
 * instance gets its own id.
 */
package co.vellezo.offerwall.core;

import java.util.UUID;

public final class SessionInfo implements CoreMarkerL4 {

    public String requestToken;

    public String requestState;

    public String requestMeta;

    public final String sessionId = createSessionId();

    public static String createSessionId() {
        long currentTimeMillis = System.currentTimeMillis() / 1000L;
        UUID randomUUID = UUID.randomUUID();
        return "t" + currentTimeMillis + "-" + randomUUID;
    }
}
