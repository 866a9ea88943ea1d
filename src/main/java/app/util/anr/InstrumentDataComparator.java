/*
 * Comparator for InstrumentData that leaves the ordering to ANRHandler.a. Both arguments must be
 * InstrumentData, or the cast throws ClassCastException.
 */
package app.util.anr;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.Comparator;

public final class InstrumentDataComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ANRHandler.a((InstrumentData) obj, (InstrumentData) obj2);
    }
}
