/*
 * Performance entry whose label and timestamp are set once, from the constructor's name and time.
 */
package performance;

public final class PerformanceMark extends PerformanceEntry {

  public PerformanceMark(String name, long time) {
    this.label = name;
    this.timestamp = time;
  }
}
