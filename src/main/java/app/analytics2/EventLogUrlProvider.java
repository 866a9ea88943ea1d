package app.analytics2;

import kotlin.jvm.functions.Function0;

import app.config2.DeviceInfo;

import java.lang.String;

/**
 * Builds the event log URL on each call: the backend's root (getModel), then the API's path
 * (getPlatform), then log/events/. Nothing is kept between invocations.
 */
public final class EventLogUrlProvider implements Function0 {

    public final DeviceInfo deviceInfo;

    public EventLogUrlProvider(DeviceInfo deviceInfo) {

        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object invoke() {

        DeviceInfo deviceInfo = this.deviceInfo;
        return (deviceInfo.getModel() + "/" + deviceInfo.getPlatform() + "log/events/");
    }
}
