/*
 * Shows an alert dialog drawn in Compose, with an optional title and message and up to two
 * buttons. showDialog packs an AlertDialogEvent into the fragment's arguments and registers a
 * ResultListener under a request key when a callback exists. It then shows the dialog under a tag
 * that is the same string. onCreateDialog and onCreateView read "cancelable" from those arguments,
 * so the arguments must be set before the dialog is shown. dismissWithResult posts the pressed
 * button under the same key, which reaches the callback. primaryAlert lays out the text and hands
 * the buttons to either the horizontal or the vertical layout.
 */
package app.alert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.button.ButtonColor
import app.button.ButtonColors2
import app.navigation.DialogEvent
import app.ui2.AppProviders
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter

class PrimaryAlertDialog : DialogFragment() {

    /**
     * Holds the composables and the launcher extension, so callers can use them without a dialog
     * instance.
     */
    companion object AlertContent {

        @Composable
        fun primaryAlert(
            title: String?,
            message: String?,
            positiveText: String?,
            negativeText: String?,
            textAlign: DialogEvent.AlertDialogEvent.TextAlign,
            buttonLayout: DialogEvent.AlertDialogEvent.ButtonLayout,
            lineBreakingSpace: Boolean,
            modifier: Modifier,
            onClickButton: (Boolean) -> Unit
        ) {
            // The when must cover every TextAlign value because its result is used. Adding a
            // constant to that enum would stop this and the two Text mappings below from compiling
            // until they handle it.
            val alignment = when (textAlign) {
                DialogEvent.AlertDialogEvent.TextAlign.LEFT -> Alignment.Start
                DialogEvent.AlertDialogEvent.TextAlign.CENTER -> Alignment.CenterHorizontally
            }

            // Without lineBreakingSpace, ordinary spaces become non-breaking spaces (U+00A0), so
            // lines never wrap at those spaces.
            val title = if (title != null && lineBreakingSpace.not())
                title.replace(" ", "\u00A0")
            else
                title

            // The message gets the same replacement, and it happens before HtmlSpanConverter sees
            // the text.
            val message = if (message != null && lineBreakingSpace.not())
                message.replace(" ", "\u00A0")
            else
                message

            // Clipping comes before the background, so the rectangle drawn by background is cut to
            // the 12dp rounded corners. Padding comes after it, so the 16dp inset sits inside the
            // coloured area.
            Column(
                modifier = modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppTheme.semanticColor.bgPrimary, RectangleShape)
                    .padding(16.dp),
                horizontalAlignment = alignment,
            ) {

                // A null title or message simply leaves that Text out, and no space is reserved
                // for it.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 6.dp),
                        color = AppTheme.semanticColor.textPrimary,
                        textAlign = when (textAlign) {
                            DialogEvent.AlertDialogEvent.TextAlign.LEFT -> TextAlign.Start
                            DialogEvent.AlertDialogEvent.TextAlign.CENTER -> TextAlign.Center
                        },
                        style = AppTypography.display5,
                    )
                }

                message?.let {
                    // Only the message goes through HtmlSpanConverter. The title is shown as plain
                    // text.
                    Text(
                        text = HtmlSpanConverter.toAnnotatedString(it),
                        modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 6.dp),
                        color = AppTheme.semanticColor.textSecondary,
                        textAlign = when (textAlign) {
                            DialogEvent.AlertDialogEvent.TextAlign.LEFT -> TextAlign.Start
                            DialogEvent.AlertDialogEvent.TextAlign.CENTER -> TextAlign.Center
                        },
                        style = AppTypography.body,
                    )
                }

                // Both layouts get the same 20dp top padding, which separates the buttons from the
                // text above them.
                when (buttonLayout) {
                    DialogEvent.AlertDialogEvent.ButtonLayout.HORIZONTAL -> {
                        horizontalButtonLayout(
                            primaryText = positiveText,
                            secondaryText = negativeText,
                            modifier = Modifier.padding(top = 20.dp),
                            onClickButton = onClickButton
                        )
                    }

                    DialogEvent.AlertDialogEvent.ButtonLayout.VERTICAL -> {
                        verticalButtonLayout(
                            primaryText = positiveText,
                            secondaryText = negativeText,
                            modifier = Modifier.padding(top = 20.dp),
                            onClickButton = onClickButton
                        )
                    }
                }
            }
        }

        @Composable
        fun horizontalButtonLayout(
            primaryText: String?,
            secondaryText: String?,
            modifier: Modifier,
            onClickButton: (Boolean) -> Unit
        ) {
            // The negative button sits on the left and the positive one on the right. With weight
            // 1f each, two buttons split the width minus the 8dp gap equally, and a single button
            // fills the row.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                secondaryText?.let {
                    PrimaryButton(
                        text = it,
                        style = PrimaryButtonStyle.Small,
                        color = ButtonColor.GRAY,
                        onClick = { onClickButton(false) },
                        modifier = Modifier.weight(1f)
                    )
                }

                primaryText?.let {
                    PrimaryButton(
                        text = it,
                        style = PrimaryButtonStyle.Small,
                        color = ButtonColors2.GRAY,
                        onClick = { onClickButton(true) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }

        @Composable
        fun verticalButtonLayout(
            primaryText: String?,
            secondaryText: String?,
            modifier: Modifier,
            onClickButton: (Boolean) -> Unit
        ) {
            // The vertical order is reversed compared with the row: the positive button is on top,
            // and both buttons span the full width.
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                primaryText?.let {
                    PrimaryButton(
                        text = it,
                        style = PrimaryButtonStyle.Small,
                        color = ButtonColors2.GRAY,
                        onClick = { onClickButton(true) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                secondaryText?.let {
                    PrimaryButton(
                        text = it,
                        style = PrimaryButtonStyle.Small,
                        color = ButtonColor.GRAY,
                        onClick = { onClickButton(false) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        /**
         * Because this is an extension on FragmentActivity, getString and supportFragmentManager
         * come from that activity.
         */
        fun FragmentActivity.showDialog(
            dialog: PrimaryAlertDialog,
            effect: DialogEvent.AlertDialogEvent
        ) {
            dialog.arguments =
                bundleOf(
                    "title" to effect.title,
                    "message" to effect.message,
                    "positiveText" to (effect.positiveTextRes?.let { getString(it) }
                        ?: effect.positiveText),
                    "negativeText" to (effect.negativeTextRes?.let { getString(it) }
                        ?: effect.negativeText),
                    "textAlign" to effect.textAlign,
                    "buttonLayout" to effect.buttonLayout,
                    "lineBreakingSpace" to effect.lineBreakingSpace,
                    "cancelable" to effect.cancelable
                )

            // The listener is registered only when onResult is non-null. It is tied to the
            // activity's lifecycle, so it is removed once the activity is destroyed. It also
            // replaces any earlier listener for this key.
            effect.onResult?.let {
                supportFragmentManager.setFragmentResultListener(
                    "PrimaryAlertDialog_KEY",
                    this,
                    ResultListener(it)
                )
            }
            // The tag is the same string as the request key that dismissWithResult posts under.
            dialog.show(supportFragmentManager, "PrimaryAlertDialog_KEY")
        }
    }

    /**
     * Hands the pressed button (true for positive) to the listener that showDialog registered,
     * then closes the dialog.
     */
    fun dismissWithResult(result: Boolean) {
        // The result is set before dismiss. FragmentManager delivers it once the listener's owner
        // is at least started. If no listener is registered, the result is held until one is set
        // for this key.
        parentFragmentManager.setFragmentResult("PrimaryAlertDialog_KEY", bundleOf("result" to result))
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .apply {
                // The transparent window background means that only the rounded Column's own
                // background is visible.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // getBoolean returns false when the key is absent, and a null arguments bundle
                // also gives false. A tap outside the dialog therefore cancels it only when
                // cancelable is explicitly true.
                setCanceledOnTouchOutside(arguments?.getBoolean("cancelable") == true)
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same flag also controls back-press cancelling. It is set here because the dialog
        // already exists when onCreateView runs.
        isCancelable = arguments?.getBoolean("cancelable") == true
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppProviders {
                    // The content is built from this dialog instance and called at once inside
                    // AppProviders.
                    PrimaryAlertContent(this@PrimaryAlertDialog)()
                }
            }
        }
    }
}
