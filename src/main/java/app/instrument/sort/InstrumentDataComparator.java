/*
 * Casts both arguments to InstrumentData, so any other type throws ClassCastException, and returns
 * whatever CrashHandler.Companion.b yields for the pair, keeping no state of its own.
 */
package app.instrument.sort;

/**
 * Orders instrument data using the crash handler's comparison.
 */
public final class InstrumentDataComparator implements java.util.Comparator {
  public InstrumentDataComparator() {
    super();
  }
  @java.lang.Override()
  public int compare(java.lang.Object p0, java.lang.Object p1) {
    return com.facebook.internal.instrument.crashreport.CrashHandler.Companion.b(
        ((com.facebook.internal.instrument.InstrumentData) p0), ((com.facebook.internal.instrument.InstrumentData) p1));
  }
}
