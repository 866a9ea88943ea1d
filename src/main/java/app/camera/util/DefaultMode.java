/*
 * Holds one int constant, VALUE, set to zero.
 */
package app.camera.util;

public final class DefaultMode {
	public static final int VALUE = 0;
}
