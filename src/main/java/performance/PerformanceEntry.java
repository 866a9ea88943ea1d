/*
 * Shared base for marks and measures, with a public, mutable label and timestamp that are null and
 * 0 until set.
 */
package performance;

public abstract class PerformanceEntry {

  public String label;
  public long timestamp;
}
