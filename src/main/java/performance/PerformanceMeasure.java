/*
 * Entry type with no members of its own; its label and timestamp stay null and 0 until something
 * assigns them.
 */
package performance;

public final class PerformanceMeasure extends PerformanceEntry {}
