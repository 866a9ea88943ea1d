/*
 * Builds one lazy column from the caller's lambdas. The goods detail HTML, when present, becomes a
 * keyed web view item, and each DetailItem from generationState becomes one item. Atomic groups
 * are the exception: they give one item per contained view item, and an item whose type has no
 * renderer in pageContentHolderFactory stays empty. The column joins the enclosing view-based
 * scrolling through a nested scroll interop connection, and its scroll position lives in the
 * passed listState.
 */
package infoscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.assembly.BannerType
import app.assembly.ContentRenderer
import app.delivery.ui3.RelatedOutfitsContent
import app.delivery.ui3.RelatedTagsContent
import app.goods.webview.GoodsHtmlInfo
import app.main.DetailItem
import coil3.compose.AsyncImage
import com.garlatec.android.ui.widget.webView.AblyWebView
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail

/**
 * The goods detail's information tab: the goods' detail HTML with its "see more" button, then the
 * rows of the tab's list (loading placeholder, titles, dividers, spaces, legal text, the market's AI
 * studio images, the related outfits, the goods' hash tags, atomic components through their renderers). Kinds of row it has no view for are
 * skipped.
 */
@Composable
fun goodsInfoScreen(
    listState: LazyListState,
    generationState: () -> List<DetailItem>,
    chipState: () -> GoodsDetail?,
    headerHtml: () -> Boolean,
    onClickMoreHtml: () -> Unit,
    onOpenGenAi: (String) -> Unit,
    pageContentHolderFactory: Map<BannerType, ContentRenderer<*>>,
    modifier: Modifier = Modifier,
) {
    // chipState is read on each composition, and a null detail, goods or HTML leaves only the list
    // rows.
    val html = chipState()?.goods?.detailHtml
    LazyColumn(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        state = listState,
    ) {
        if (!html.isNullOrEmpty()) {
            // The fixed key keeps the web view item's identity while the rows below it change.
            item(key = "detail_html") {
                // The page is cut at twice the screen's height until the user expands it; the developer setting
                // DEV_PRINT_WEBVIEW_AREA marks the web view's area.
                val context = LocalContext.current
                // Keyed on html: the web view is built and loaded once per HTML string with no
                // base URL and is reused across recompositions, while a new string builds a new
                // view.
                val webView = remember(html) {
                    AblyWebView(context).apply { loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) }
                }
                // Saved across configuration changes and reset to collapsed when the HTML changes.
                // Only onClickExpand sets it, and nothing here sets it back.
                var expanded by rememberSaveable(html) { mutableStateOf(false) }
                GoodsHtmlInfo(
                    getWebView = { webView },
                    isExpanded = expanded,
                    onClickExpand = {
                        expanded = true
                        onClickMoreHtml()
                    },
                    visibleDebugWebViewArea = headerHtml,
                )
            }
        }
        // generationState is called once per composition of the list content. The items it yields
        // carry no key, so they are identified by position.
        generationState().forEach { row ->
            when (row) {
                // A still placeholder of the loading part's height (no endless animation).
                DetailItem.Loading -> item {
                    Box(Modifier.fillMaxWidth().padding(16.dp).height(120.dp).background(Color(0xFFF2F2F2)))
                }
                is DetailItem.TitleItem -> item {
                    // The bottom padding comes from the row's own bottom value, in dp.
                    Text(row.text, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = row.bottom.dp))
                }
                is DetailItem.DividerItem -> item { HorizontalDivider() }
                is DetailItem.SpaceItem -> item { Spacer(Modifier.height(20.dp)) }
                is DetailItem.TermsOfServiceItem -> item {
                    Text(row.legalText, modifier = Modifier.padding(16.dp))
                }
                is DetailItem.AiStudioMarketItem -> item {
                    // The whole row is one click target that passes the item's deeplink to
                    // onOpenGenAi.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { onOpenGenAi(row.deeplink) },
                    ) {
                        // At most three images split the width equally, each one square, so fewer
                        // URLs give fewer, wider images.
                        row.imageUrls.take(3).forEach { url ->
                            AsyncImage(model = url, contentDescription = null, modifier = Modifier.weight(1f).aspectRatio(1f))
                        }
                    }
                }
                is DetailItem.GoodsRelatedOutfitItem -> item { RelatedOutfitsContent(row.state) }
                is DetailItem.GoodsRelatedHasTagItem -> item { RelatedTagsContent(row.state) }
                is DetailItem.GoodsAtomicItemsItem -> row.stateItems.forEach { viewItem ->
                    item { pageContentHolderFactory[viewItem.type]?.render(viewItem.item) }
                }
                else -> Unit
            }
        }
    }
}
