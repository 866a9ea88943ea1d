/*
 * Holds two int constants, FIRST and SECOND, both zero.
 */
package app.camera.util;

public final class DefaultInsets {
	public static final int FIRST = 0;
	public static final int SECOND = 0;
}
