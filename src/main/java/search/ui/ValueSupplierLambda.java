package search.ui;

import android.app.Activity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import screen.ActivityHost;
import androidx.compose.runtime.State;
import ui.FilterItem;
import app.constants3.ListScrollState;

public final class ValueSupplierLambda implements Function0 {
  public final int kind;

  public final Object captured;

  public ValueSupplierLambda(Object captured, int kind) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke() {
    // Any throwable, checked or unchecked, is rethrown unchanged through sneakyThrow.
    try {
      // Kind 0 reads a flag, kind 1 wraps an activity, any other kind gives the last visible index or -1.
      switch (kind) {
        case 0:
          Boolean it = (Boolean)(((State)captured).getValue());
          return it;
        case 1:
          // Each call wraps the activity in a new ActivityHost.
          return new ActivityHost((Activity)captured);
        default:
          break;
      }
      FilterItem lastVisible = CollectionsKt.lastOrNull(((ListScrollState)captured).layoutInfo().visibleItems());
      // -1 means no item is visible, for example when the visible-item list is empty.
      return lastVisible==null?-1: lastVisible.getIndex();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from Kotlin code without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
