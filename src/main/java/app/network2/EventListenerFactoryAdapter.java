/*
 * Lets one EventListener act as OkHttp's factory: create returns the same instance for every call
 * and ignores the Call.
 */
package app.network2;

import okhttp3.Call;
import okhttp3.EventListener;

public final class EventListenerFactoryAdapter implements EventListener.Factory {

    public final EventListener listener;

    public EventListenerFactoryAdapter(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public EventListener create(Call call) {
        return listener;
    }
}
