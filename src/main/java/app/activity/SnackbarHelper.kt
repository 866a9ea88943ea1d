package app.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.media.ActivityFinder
import com.garlatec.android.R
import com.google.android.material.snackbar.BaseTransientBottomBar.ANIMATION_MODE_FADE
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import androidx.lifecycle.findViewTreeLifecycleOwner

@Suppress("RestrictedApi", "PrivateResource", "RestrictTo")
internal abstract class SnackbarHelper {

    @Composable
    abstract fun renderContent(message: String, actionText: String?, onActionClick: () -> Unit)

    /**
     * 공통 Snackbar 호출 메서드
     *
     * @param anchorParent 스낵바를 붙일 부모를 찾기 시작하는 뷰 (snack_bar_anchor 태그 뷰가 있으면 그 뷰가 우선)
     * @param context 호출 컨텍스트 (Activity를 찾을 수 없으면 아무것도 표시하지 않음)
     */
    fun showSnackbar(
        anchorParent: View,
        context: Context,
        message: String?,
        @StringRes messageResId: Int? = null,
        @StringRes actionResId: Int?,
        onActionClick: (() -> Unit)?
    ) {
        // If finding the activity fails or throws, nothing is shown and no error is raised.
        val activity = runCatching { ActivityFinder.findActivity(context) }.getOrNull() ?: return
        val windowView = activity.window.decorView
        windowView.findViewTreeLifecycleOwner() ?: return

        // snackBarAnchor 우선 -> anchorParent fallback
        val candidates = listOfNotNull(
            anchorParent.findViewWithTag<View>(context.getString(R.string.snack_bar_anchor)),
            anchorParent
        )

        // CoordinatorLayout 또는 content 영역을 찾을 때까지 부모를 따라 올라간다
        var anchor: View? = candidates[0]
        var targetContainer: ViewGroup? = null
        // The walk stops at the first CoordinatorLayout or the content FrameLayout. Other
        // FrameLayouts are remembered, so the outermost one seen is used as the fallback.
        do {
            if (anchor is CoordinatorLayout) {
                targetContainer = anchor
                break
            }
            if (anchor is FrameLayout) {
                if (anchor.id == android.R.id.content) {
                    targetContainer = anchor
                    break
                }
                targetContainer = anchor
            }
            if (anchor != null) {
                val parent = anchor.parent
                anchor = if (parent is View) parent else null
            }
        } while (anchor != null)
        // Reached only when no CoordinatorLayout or FrameLayout exists in the ancestry.
        if (targetContainer == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        // Snackbar 생성
        // make() inflates the Material or design content layout, whichever the theme supports.
        val snackbar = Snackbar.make(targetContainer.context, targetContainer, "", Snackbar.LENGTH_LONG)

        // 기본 메시지 텍스트는 비워 둔다
        val title: TextView = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
        title.text = ""

        // Snackbar의 기본 뷰 계층 구조와 레이아웃 설정
        val view = snackbar.view as ViewGroup
        view.setOnTouchListener(BroadcastHandlerRef())
        val textView: TextView = view.findViewById<TextView>(R.id.snackbar_text)!!
        // INVISIBLE rather than GONE, so the default text view still takes part in layout.
        textView.visibility = View.INVISIBLE
        val composeView = ComposeView(context)
        composeView.id = R.id.snack_bar_compose_view
        composeView.setOnClickListener(SnackbarClickListener(snackbar))
        // Index 0 puts the Compose view before the default children.
        view.addView(composeView, 0)
        // Background and padding are cleared so that only the Compose content defines the look.
        view.setBackgroundColor(Color.Transparent.toArgb())
        view.setPadding(0, 0, 0, 0)
        snackbar.animationMode = ANIMATION_MODE_FADE

        anchorParent.rootView?.let { rootView ->
            val bottomBar: View? =
                rootView.findViewWithTag<View>(context.getString(R.string.snack_bar_bottom_anchor))
            if (bottomBar != null) {
                val height = bottomBar.height
                // The bottom anchor is used only once it has been laid out with a positive height.
                val height2 = if (height > 0) bottomBar else null
                if (height2 != null) {
                    // Replaces any previous anchor and follows the bar's layout changes.
                    snackbar.anchorView = height2
                    snackbar.isAnchorViewLayoutListenerEnabled = true
                }
            }
        }

        val content = SnackbarContentLambda(
            this,
            messageResId,
            message,
            actionResId,
            onActionClick,
            snackbar
        )

        // Compose 콘텐츠 연결
        snackbar.view.findViewById<ComposeView>(R.id.snack_bar_compose_view)?.let { contentView ->
            contentView.setContent { content() }
            val snackbarDismissCallback = SnackbarDismissCallback(null)
            snackbar.addCallback(snackbarDismissCallback)
        }

        // 보여주기
        // The shared SnackbarManager queues it behind a bar already showing; the duration follows
        // the accessibility recommended timeout.
        snackbar.show()
    }
}
