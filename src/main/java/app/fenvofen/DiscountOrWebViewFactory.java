package app.fenvofen;

import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard;
import com.meltatec.util.entity.logging.LoggableItem;
import com.garlatec.android.ui.widget.webView.AblyWebView;

import app.webview.log.WebViewConsoleLogger;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Depending on {@link #kind} either creates a {@link WebViewConsoleLogger} for the web view or
 * reports whether the card held in the state has a discount.
 */
public final class DiscountOrWebViewFactory implements Function0 {
  public final int kind;
  public final Object source;

  public DiscountOrWebViewFactory(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public Object invoke() {
    // Only 0 selects the web view path; every other kind reads the card. source must match the
    // chosen type, or the cast throws ClassCastException.
    switch (kind) {
      case 0: {
        AblyWebView webView = (AblyWebView) source;
        return new WebViewConsoleLogger(webView, false);
      }
      default: {
        LoggableItem item = (LoggableItem) ((MutableState) source).getValue();
        FlipDescriptionCard card = (FlipDescriptionCard) item.getItem();
        // Returned boxed. A discount rate of 0 or below yields false.
        return card.getDiscountRate() > 0;
      }
    }
  }
}
