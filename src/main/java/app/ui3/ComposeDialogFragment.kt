/*
 * Shows a subclass's Compose content in a plain DialogFragment. onCreateView creates an empty
 * ComposeView, onViewCreated fills it with RenderContent, and onStart sizes the dialog window. The
 * cast in onViewCreated relies on onCreateView having returned a ComposeView. Unlike the bottom
 * sheet base, no AppProviders wrapper is applied around the content.
 */
package app.ui3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * ComposeDialogFragment 추상 클래스
 * - Compose UI를 Dialog 형태로 제공하는 베이스 클래스
 *
 */
abstract class ComposeDialogFragment : DialogFragment() {
    @Composable
    abstract fun RenderContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window is sized in onStart, after super.onStart, so the dialog's window exists.
            // It takes the full width, while its height follows the content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 배경 투명화
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Compose UI 설정
        (view as ComposeView).setContent {
            RenderContent()
        }
    }
}
