/*
 * Shows a product's HTML description in a supplied WebView embedded in Compose. While collapsed,
 * the WebView is capped in height and covered by a fade and an expand button. A debug flag can add
 * a tinted overlay that marks the WebView's bounds. The caller owns both the WebView instance and
 * the expanded state.
 */
package app.goods.webview

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.garlatec.android.R
import com.garlatec.android.ui.widget.webView.AblyWebView
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.button.ButtonColor

/**
 * onClickExpand only reports the click, so the caller must flip isExpanded for the height cap to
 * be removed.
 */
@Composable
fun GoodsHtmlInfo(
    getWebView: () -> AblyWebView,
    isExpanded: Boolean,
    onClickExpand: () -> Unit,
    visibleDebugWebViewArea: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    // The collapsed height is twice the screen height in dp, so an 800dp screen gives a 1600dp
    // cap.
    val screenHeight = LocalConfiguration.current.screenHeightDp * 2f
    // getWebView is called on every recomposition, so it should keep returning the same instance;
    // a different one makes the key below rebuild the view.
    val webView = getWebView()

    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth(),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Re-create the view holder whenever a different WebView instance is supplied
        key(webView) {
            // The factory runs once per key and hands back the supplied WebView instead of
            // building one, so its context argument goes unused.
            AndroidView(
                factory = { context ->
                    webView.apply {
                        // WRAP_CONTENT lets the WebView grow to its content height when expanded;
                        // while collapsed, the height modifier below caps it instead.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        // Focusable in touch mode lets a tap give the WebView focus, not just key
                        // navigation.
                        isFocusable = true
                        isFocusableInTouchMode = true
                        setZoomEnable(true)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (!isExpanded) Modifier.height(screenHeight.dp)
                        else Modifier,
                    ),
            )
        }

        // Box draws later children on top, so the gradient is drawn over the clipped page and the
        // button over the gradient.
        if (!isExpanded) {
            val expandButtonModifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
            // The 150dp strip fades from fully transparent to white, hiding where the page is cut
            // off.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(150.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0x00FFFFFF),
                                Color.White,
                                Color.White,
                            ),
                        ),
                    ),
            )

            PrimaryButton(
                text = stringResource(R.string.goods_detail_expand),
                style = PrimaryButtonStyle.Medium,
                color = ButtonColor.BLUE,
                onClick = onClickExpand,
                modifier = expandButtonModifier,
                trailingIcon = painterResource(R.drawable.icon_chevron_down),
            )
        }

        // matchParentSize sizes the overlay to the Box after measuring, so it covers the WebView's
        // current height without changing it; the test tag lets UI tests find it.
        if (visibleDebugWebViewArea()) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color(0x80AFC9FD), shape = RectangleShape)
                    .testTag("script_webview"),
                contentAlignment = Alignment.TopStart,
            ) {
                // The label sits on a semi-transparent white chip, so it stays readable over any
                // page content.
                Text(
                    text = "웹뷰 영역",
                    modifier = Modifier
                        .padding(16.dp)
                        .wrapContentSize()
                        .background(Color.White.copy(alpha = 0.7f), shape = RectangleShape)
                        .padding(16.dp),
                    color = Color.Black,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }
}
