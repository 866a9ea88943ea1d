/*
 * Fills the available space with a centered placeholder for a folder with no goods, picking one of
 * two views from the loading flag of the passed view model. The flag is collected as Compose
 * state, so each emission can swap the views. Taps on the first view go to onClickSyroLixMore,
 * while the second view starts an activity itself using the composition's context.
 */
package app.folderdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.folder.actions.SyroLixClickAction
import com.garlatec.android.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.NavigationRequest
import io.sentry.compose.SentryModifier
import app.ui.badge.TodayEmptyView
import app.delivery2.FolderDescriptorViewModel
import app.ui2.TitledSheet
import io.sentry.compose.SentryModifier.sentryTag

object FolderEmptyView {

    @JvmStatic
    @Composable
    fun renderEmptyView(
        folderDetailToggleState: FolderDescriptorViewModel,
        onClickSyroLixMore: SyroLixClickAction,

        modifier: Modifier = Modifier,
    ) {
        // Captured during composition because the click lambda below runs outside composition and
        // cannot read LocalContext there.
        val ctx = LocalContext.current
        // Starts from the flow's current value, so the very first frame already picks the matching
        // branch.
        val isLoading by folderDetailToggleState.loading.collectAsState()

        Box(
            modifier = Modifier.sentryTag("FolderEmptyView")
                .then(modifier.fillMaxSize()),
            contentAlignment = Alignment.Center
        ) {
            // True selects TodayEmptyView with the caller's action; false selects the titled
            // sheet.
            if (isLoading) {
                // 오늘의 배송 뷰 렌더링
                TodayEmptyView(
                    onClick = onClickSyroLixMore,
                    modifier = Modifier.sentryTag("FolderEmptyView")
                )
            } else {
                // 빈 폴더 뷰 렌더링
                // The ranking link opens the home screen's ranking tab.
                TitledSheet(
                    title = "찜한 상품이 없어요",
                    icon = {
                        Image(painterResource(R.drawable.icon_empty_zzim), null, Modifier.size(64.dp))
                    },
                    description = "예시몰의 인기 상품을 보러갈까요?",
                    buttonText = "랭킹 상품 보러가기",
                    onClick = { ctx.startActivity(NavigationRequest.DeeplinkFactory.create("ably://home/ranking").toIntent(ctx)) },
                )
            }
        }
    }
}
