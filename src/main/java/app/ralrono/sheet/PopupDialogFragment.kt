/*
 * Shows a popup as a bottom sheet dialog whose body is drawn with Compose from the view model's
 * popup state. In onCreateView the fragment takes a preloaded WebView from the injected holder,
 * but only once it reports ready; otherwise the holder is cleared and an image is shown instead.
 * The taken view is kept in a field that the composables read, and it is destroyed in
 * onDestroyView. SQUARE popups get an image with two text buttons, and other sizes get an image or
 * WebView with a close hit area.
 */
package app.ralrono.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.popup.entity.Popup
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.effect3.NoOpStateCallback
import app.callbacks2.AsyncImage
import javax.inject.Inject
import app.deeplink3.DeeplinkHolder
import app.ui2.AppTheme
import app.ui.clickableThrottle
import io.PopupViewModel
import app.fenvofen.BaseWebView

class PopupDialogFragment : PopupFragmentBase() {

	private val viewModel: PopupViewModel by bindViewModel(viewModels<PopupViewModel>(), NoOpStateCallback())

	@Inject
	lateinit var popupWebViewPreloader: DeeplinkHolder

	// WebView 가 존재하면 반드시 릴리즈 해야함
	private var webView: BaseWebView? = null

	override val dimAmount get() = 0.6F

	/**
	 * A cancelled dialog is reported to the view model as a close click before the base class
	 * handles the cancel.
	 */
	override fun onCancel(dialog: DialogInterface) {
		viewModel.onCloseClicked()
		super.onCancel(dialog)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The cast throws if the base class returns a dialog that is not a BottomSheetDialog.
		dialog.setOnShowListener(ShowListener(this, dialog as BottomSheetDialog))
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)

		val preloader = popupWebViewPreloader
		val onClose: (String?) -> Unit = viewModel::closeWebView
		// 로딩이 끝난 프리로드 WebView 만 가져다 씀
		val preloaded = preloader.pending?.takeIf { it.ready.value }
		webView = if (preloaded == null) {
			// With no usable preload the holder is cleared and webView stays null, which makes
			// DefaultPopupContent draw the image.
			preloader.clear()
			null
		} else {
			// Detaching pending and removing every queued callback and message on the holder's
			// handler leaves this fragment owning the view.
			if (preloader.pending === preloaded) {
				preloader.pending = null
				preloader.handler.removeCallbacksAndMessages(null)
			}
			// Both the view's callback and its render-process-gone relay end in closeWebView, and
			// the relay passes null.
			preloaded.callback = onClose
			preloaded.host.also {
				it.onRenderProcessGoneRelay = { onClose(null) }
			}
		}

		return ComposeView(requireContext()).apply {
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				PopupContent()
			}
		}
	}

	override fun onDestroyView() {
		// Nulling the field after destroying keeps a recreated view from reusing the destroyed
		// instance.
		webView?.destroyWebView()
		webView = null
		super.onDestroyView()
	}

	@Composable
	fun PopupContent() {
		// While popupState holds null nothing is composed, and content appears once the view model
		// emits a popup.
		val popup = viewModel.popupState.collectAsStateWithLifecycle().value ?: return
		// Only the square layout offers dismissForToday; in the default layout the close area maps
		// to onCloseClicked.
		if (popup.size == Popup.PopupSize.SQUARE) {
			SquarePopupContent(
				popup = popup,
				onClick = viewModel::onPopupClicked,
				onDismiss = viewModel::dismissForToday,
				onConfirm = viewModel::onCloseClicked
			)
		} else {
			DefaultPopupContent(
				popup = popup,
				webView = webView,
				onClick = viewModel::onPopupClicked,
				onDismiss = viewModel::onCloseClicked,
			)
		}
	}

	@Composable
	fun DefaultPopupContent(
		popup: Popup,
		webView: BaseWebView? = null,
		onClick: () -> Unit,
		onDismiss: () -> Unit,
		modifier: Modifier = Modifier,
	) {
		// 바깥 영역 클릭 시 닫기
		Box(
			modifier = modifier.clickableThrottle(enabled = false, onClick = onDismiss)
		) {
			Box(
				modifier = Modifier
					.semantics { }
					.align(Alignment.BottomCenter)
					.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
					.let {
						if (popup.size == Popup.PopupSize.FULL_SCREEN) {
							it.fillMaxSize()
						} else {
							// aspectRatio is width over height, so a ratio of 0.75 on a 360dp wide
							// sheet gives a 480dp tall body.
							it.aspectRatio(popup.size.ratio)
						}
					}
			) {
				when {
					webView != null -> {
						// The factory returns the fragment's existing WebView rather than creating
						// one, so the fragment destroys it, not Compose.
						AndroidView(
							factory = { webView },
							modifier = Modifier.matchParentSize()
						)
					}

					else -> {
						AsyncImage(
							model = popup.imageUrl,
							modifier = Modifier
								.clickableThrottle(enabled = true) { onClick() }
								.matchParentSize(),
							crossfade = true,
						)
					}
				}
				// This invisible 62dp box is drawn after the content so it sits on top as the
				// close hit area in the top-end corner, and its test tag lets UI tests find it.
				Box(
					modifier = Modifier
						.testTag("홈팝업닫기")
						.padding(6.dp)
						.size(62.dp)
						.align(Alignment.TopEnd)
						.clickableThrottle(enabled = true) { onDismiss() }
				)
			}
		}
	}

	@Composable
	fun SquarePopupContent(
		popup: Popup,
		onClick: () -> Unit,
		onDismiss: () -> Unit,
		onConfirm: () -> Unit,
		modifier: Modifier = Modifier,
	) {
		// Children using fillMaxWidth stretch only up to this 600dp cap.
		Column(modifier = modifier
			.widthIn(max = 600.dp)
			.clickableThrottle(enabled = false, onClick = onConfirm)
			.semantics { }
		) {
			// With FillWidth the image is scaled to the column width and its height follows the
			// image's own proportions.
			AsyncImage(
				model = popup.imageUrl,
				modifier = Modifier
					.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
					.clickableThrottle(enabled = true) { onClick() }
					.fillMaxWidth(),
				contentScale = ContentScale.FillWidth,
				crossfade = true,
			)

			Row(
				modifier = Modifier
					.fillMaxWidth()
					.background(AppTheme.colors.surface)
					.padding(bottom = 4.dp),
			) {
				Text(
					text = "오늘 하루 그만보기",
					style = AppTheme.typography.bodyMedium,
					color = AppTheme.colors.completion,
					modifier = Modifier
						.clickableThrottle(enabled = true) { onDismiss() }
						.padding(horizontal = 16.dp, vertical = 20.dp),
				)
				// The weighted spacer takes the leftover row width, pushing the close text to the
				// end.
				Spacer(modifier = Modifier.weight(1f))
				Text(
					text = "닫기",
					style = AppTheme.typography.bodyRegular,
					color = AppTheme.colors.caption,
					modifier = Modifier
						.clickableThrottle(enabled = true) { onConfirm() }
						.padding(horizontal = 16.dp, vertical = 20.dp),
				)
			}
		}
	}
}
