/*
 * Holds a single Thread in a public static field, which stays null until some code assigns it.
 */
package threadstate;

public final class ThreadHolder {

  public static Thread thread;
}
