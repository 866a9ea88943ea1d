/*
 * Forwards React Native markers to the performance module: each logged marker's name, tag and
 * instance key go unchanged to PerformanceModule.a.
 */
package performance;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.oblador.performance.PerformanceModule;

public final class MarkerLogger implements ReactMarker.MarkerListener {
    @Override // com.facebook.react.bridge.ReactMarker.MarkerListener
    public final void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
        PerformanceModule.a(name, tag, instanceKey);
    }
}
