/*
 * Creates a new OverScroller bound to the stored context each time it is invoked, so each caller
 * gets its own scroller state.
 */
package app.fenvofen;

import android.content.Context;
import android.widget.OverScroller;

import kotlin.jvm.functions.Function0;

/** Creates an {@link OverScroller} for the given context. */
public final class OverScrollerFactory implements Function0 {
  public final Context context;

  public OverScrollerFactory(Context ctx) {
    this.context = ctx;
  }

  @Override
  public Object invoke() {
    int[] dummy = NestedScrollingWebView.NESTED_SCROLLING_ATTRS;
    return new OverScroller(context);
  }
}
