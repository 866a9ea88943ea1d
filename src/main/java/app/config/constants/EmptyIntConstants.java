package app.config.constants;

/**
 * Constants holder exposing a zero value.
 */
public final class EmptyIntConstants {
  /** Always zero. */
  public static final int VALUE = 0;
}
