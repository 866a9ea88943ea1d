package app.compose.wrappers;

/**
 * Reads the text of the state returned by the captured supplier.
 */
public final class ResultValueGetter implements kotlin.jvm.functions.Function0 {
  public final kotlin.jvm.functions.Function0 resultSupplier;
  public ResultValueGetter(kotlin.jvm.functions.Function0 resultSupplier) {
    this.resultSupplier = resultSupplier;
  }
  @java.lang.Override()
  public java.lang.Object invoke() {
    // The supplier must return a TextFieldValueState; anything else throws ClassCastException, and
    // null throws NullPointerException.
    return ((verification.TextFieldValueState) resultSupplier.invoke()).getText();
  }
}
