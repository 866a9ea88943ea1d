/*
 * Lays out the goods info screen as a LazyColumn with one item per supported component and a final
 * item that holds a single WebView showing the detail HTML. A counter that goes up when the render
 * process dies keys the WebView, so a new instance replaces the dead one. The DisposableEffect
 * keyed on the instance destroys the old one, and the LaunchedEffect loads the HTML into the new
 * one. Lifecycle start and stop resume and pause whichever instance is current.
 */
package ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.garlatec.android.ui.widget.webView.AblyWebView
import app.ui2.AppTheme
import app.main.GoodsInfoComponent
import app.assembly.BannerType
import app.assembly.ContentRenderer

@Composable
fun GoodsInfoScreen(
    lazyListState: LazyListState,
    getGoodsInfoComponentList: () -> List<GoodsInfoComponent>,
    detailHtml: () -> String,
    visibleDebugWebViewArea: () -> Boolean,
    onClickMoreHtml: () -> Unit,
    onClickAiStudio: (String) -> Unit,
    contentHolderMap: Map<BannerType, ContentRenderer<*>>,
    modifier: Modifier = Modifier,
) {
    val webViewBaseUrl = "https://m.shop.example/"
    val context = LocalContext.current
    val webViewFactory = { AblyWebView(context) }
    // Incremented when the render process dies, so a new WebView gets created
    val renderProcessGoneCount = remember { mutableIntStateOf(0) }
    // Keyed on the counter: when it goes from 0 to 1, the next composition builds a new WebView
    // and attaches the same relay, so each instance can trigger its own replacement.
    val webView = remember(renderProcessGoneCount.intValue) {
        webViewFactory().also { created ->
            created.setOnRenderProcessGoneRelay { renderProcessGoneCount.intValue += 1 }
        }
    }
    // Remembered without a key, so once the WebView item sets this to true it stays true even
    // after the WebView is recreated.
    val isWebViewReady = remember { mutableStateOf(false) }
    val html = detailHtml()

    // Restarts when either the WebView instance or the HTML string changes, so a new instance or
    // new content is loaded again.
    LaunchedEffect(webView, html) {
        webView.loadDataWithBaseURL(webViewBaseUrl, html, "text/html", "UTF-8", null)
    }

    DisposableEffect(webView) {
        WebViewDisposable(webView)
    }

    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        webView.onResume()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        webView.onPause()
    }

    LazyColumn(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(bottom = 18.dp)
            .fillMaxSize()
            .background(AppTheme.colors.background),
        state = lazyListState,
    ) {
        // Each supported subtype becomes its own item, in list order; any other subtype falls to
        // the else branch and renders nothing.
        getGoodsInfoComponentList().forEach { component ->
            when (component) {
                is GoodsInfoComponent.DetailImage -> item { DetailImageItem(component) }

                is GoodsInfoComponent.DetailBanner -> item { DetailBannerItem(component) }

                is GoodsInfoComponent.ReviewSection -> item { ReviewSectionItem(component) }

                is GoodsInfoComponent.DetailSection -> item { DetailSectionItem(component) }

                is GoodsInfoComponent.AiStudio -> item { AiStudioItem(component, onClickAiStudio) }

                else -> Unit
            }
        }
        // Added after every component, so the WebView area is always the last item, even when the
        // component list is empty.
        item {
            WebViewItem(
                webView = webView,
                onClick = onClickMoreHtml,
                isVisible = visibleDebugWebViewArea,
                visibleState = isWebViewReady,
            )
        }
    }
}
