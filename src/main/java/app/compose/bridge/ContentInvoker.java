package app.compose.bridge;

/**
 * Restart lambda that re-runs {@code ExploreMissionTimer} with the captured arguments.
 */
public final class ContentInvoker implements kotlin.jvm.functions.Function2 {
  public final y1.n0_2 viewModelHolder;
  public final androidx.compose.ui.Modifier modifier;
  public final explore.mission.ExploreMissionViewModel screenState;
  public ContentInvoker(explore.mission.ExploreMissionViewModel screenState, y1.n0_2 viewModelHolder,
      androidx.compose.ui.Modifier modifier, int changedFlags) {
    this.screenState = screenState;
    this.viewModelHolder = viewModelHolder;
    this.modifier = modifier;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    // The first argument must be the composer; any other type throws ClassCastException here.
    o2.j_2 composer = (o2.j_2) p0;
    int changedFlags = (java.lang.Integer) p1;
    // Flags for the re-run come from the constant 1, not from the value just unboxed.
    int staticChanged = o2.m2_2.a(1);
    app.compose.bridge.ExploreMissionTimerKt.ExploreMissionTimer(screenState, viewModelHolder,
        modifier, composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
