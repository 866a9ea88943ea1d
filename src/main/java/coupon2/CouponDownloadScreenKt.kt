/*
 * Builds the coupon download sheet in Compose. The route collects three view-model flows as
 * lifecycle-aware state and hands them, with the view model and dismiss callback, to
 * CouponDownloadScreenContent. The screen draws a header with a close icon and title. It then
 * shows either an empty-state message or the coupon list followed by a download-all button.
 * CouponList gets its item content from CouponListContent and runs it inside a LazyColumn.
 */
package coupon2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.download.DownloadButton
import com.garlatec.android.R
import app.ui.suspendClickable
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.titledSheet
import app.main.DownloadCouponViewModel
import app.main.DownloadCouponViewModel.ListItem
import app.paging.PagingState

@Composable
fun CouponDownloadRoute(viewModel: DownloadCouponViewModel, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // objects, not their current values, are passed on, so each value is read wherever the content
    // reads it.
    val listState = viewModel.getEvents().collectAsStateWithLifecycle()
    val couponItems = viewModel.itemsState.collectAsStateWithLifecycle()
    val canDownload = viewModel.canDownloadFlow.collectAsStateWithLifecycle()
    CouponDownloadScreenContent(onDismiss, viewModel, modifier, couponItems, listState, canDownload)
}

@Composable
fun CouponDownloadScreen(
    items: List<ListItem>,
    summary: PagingState,
    canDownload: Boolean,
    onBack: () -> Unit,
    onClickDescription: (String) -> Unit,
    onDownloadCoupon: (ListItem.DownloadableItem) -> Unit,
    onDownloadAll: () -> Unit,
    modifier: Modifier,
) {
    // The column fills the full height with only its top corners rounded. This fits a sheet that
    // rises from the bottom.
    Column(
        modifier = modifier
            // Lets the content take part in the hosting view's nested scrolling.
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxHeight(1.0f)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(AppTheme.colors.background),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .padding(horizontal = 8.dp),
        ) {
            // The close icon sits at the right end of the header. Clipping to a circle before the
            // click modifier keeps the click area circular. The padding after it shrinks only the
            // drawn icon, so the touch target stays 36dp.
            Image(
                painter = painterResource(R.drawable.icon_arrow_close),
                contentDescription = "닫기 버튼",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(36.dp)
                    .clip(CircleShape)
                    .suspendClickable(true, onBack)
                    .padding(6.dp),
            )
            Text(
                text = stringResource(R.string.coupon),
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.textPrimary,
                style = AppTypography.title,
            )
        }
        Divider()
        // The empty state needs both conditions. If paging is still loading and no items have
        // arrived yet, the list branch is shown instead. Only a finished paging state with zero
        // items shows the all-downloaded message.
        if (summary == PagingState.FinishedState && items.isEmpty()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                titledSheet(stringResource(R.string.all_coupons_downloaded), Modifier, R.drawable.icon_empty_coupon)
            }
        } else {
            // weight(1f) gives the list all height left after the header. This keeps the divider
            // and download button pinned to the bottom.
            CouponList(items, onDownloadCoupon, onClickDescription, Modifier.weight(1f))
            Divider()
            DownloadButton(Modifier, onDownloadAll, canDownload)
        }
    }
}

@Composable
fun CouponList(items: List<ListItem>, onClickDownload: (ListItem.DownloadableItem) -> Unit, onClickDescription: (String) -> Unit, modifier: Modifier) {
    // CouponListContent returns a function that adds the items. It is applied with the
    // LazyColumn's LazyListScope as its argument.
    val content = CouponListContent(items, onClickDescription, onClickDownload)
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        content(this)
    }
}
