package app.di;

import app.effect3.EffectChannel;
import app.webview.log.ConsoleLogger;
import app.webview.viewmodel.WebViewBridge;
import com.garlatec.android.ui.widget.webView.WebViewInterface;

public final class WebViewInterfaceFactory implements WebViewInterface.Factory {
  public final AppComponent.SwitchingProvider switchingProvider;

  public WebViewInterfaceFactory(AppComponent.SwitchingProvider provider) {
    this.switchingProvider = provider;
  }

  @Override
  public final WebViewInterface create(WebViewBridge bridge, ConsoleLogger webView, EffectChannel scopedProvider) {
    final AppComponent roomDatabase = this.switchingProvider.component;
    // The three caller values come first. The rest are fetched from the app component in the order
    // this constructor expects (null where it takes a value no request reads yet). analyticsTrackerHub is passed as the field itself, not through
    // get().
    return new WebViewInterface(
        bridge,
        webView,
        scopedProvider,
        roomDatabase.bridgeUseCase.get(),
        roomDatabase.wishlistProvider.get(),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        roomDatabase.historyRepository.get(),
        roomDatabase.preferenceProvider.get(),
        null,
        roomDatabase.resourceProvider.get(),
        roomDatabase.loginProvider.get(),
        roomDatabase.coroutineDelegate.get(),
        roomDatabase.analyticsTrackerHub,
        null);
  }
}
