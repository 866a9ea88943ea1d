package app.analytics3;

import kotlin.jvm.functions.Function0;

/** Supplies a new {@link EmptyState} instance. */
public final class EmptyStateFactory implements Function0<EmptyState> {
  /**
   * Returns a new instance on every call; nothing is cached or shared.
   */
  @Override
  public EmptyState invoke() {
    return new EmptyState();
  }
}
