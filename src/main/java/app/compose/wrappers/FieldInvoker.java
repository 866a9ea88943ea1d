package app.compose.wrappers;

/**
 * Restart lambda that re-runs {@code SnsSignInButtonContent} with the captured arguments.
 */
public final class FieldInvoker implements kotlin.jvm.functions.Function2 {
  public final java.lang.String title;
  public final java.lang.String subtitle;
  public final androidx.compose.ui.Modifier modifier;
  public final w2.b_2 icon;
  public final kotlin.jvm.functions.Function0 onClick;
  public final int changedFlags;
  /**
   * Constructor takes icon and onClick before modifier, while fields declare modifier earlier; the
   * call below follows the constructor order.
   */
  public FieldInvoker(java.lang.String title, java.lang.String subtitle,
      w2.b_2 icon, kotlin.jvm.functions.Function0 onClick,
      androidx.compose.ui.Modifier modifier, int changedFlags) {
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.onClick = onClick;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    o2.j_2 composer = (o2.j_2) p0;
    int localChanged = (java.lang.Integer) p1;
    // Bit 0 is forced on in the captured flags, so 10 becomes 11 before conversion.
    int staticChanged = o2.m2_2.a(changedFlags | 1);
    app.compose.wrappers.SnsSignInButtonKt.SnsSignInButtonContent(title, subtitle, icon, onClick, modifier,
        composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
