package app.compose.bridge;

/**
 * Supplies the value read from the captured holder on each invocation.
 */
public final class ProviderGetter implements kotlin.jvm.functions.Function0 {
  public final androidx.compose.foundation.lazy.LazyListState viewModelHolder;
  public ProviderGetter(androidx.compose.foundation.lazy.LazyListState viewModelHolder) {
    this.viewModelHolder = viewModelHolder;
  }
  @java.lang.Override()
  public java.lang.Object invoke() {
    // Nothing is cached; the holder is queried again on every call.
    return viewModelHolder.getLayoutInfo().getVisibleItemsInfo();
  }
}
