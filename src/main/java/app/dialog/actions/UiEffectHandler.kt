/*
 * Runs UI side effects against an activity: sharing a sticker image to a story app, showing a
 * single tagged progress dialog, and showing an alert whose result is handed back through params.
 * The sticker share and the alert suspend, while the progress dialog is shown synchronously and
 * relies on the fragment manager to avoid duplicates.
 */
package app.dialog.actions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import app.activity.IntentLauncher
import app.activity.ProgressDialogFragment
import app.dialog.CoroutineDialog
import androidx.appcompat.app.AppCompatActivity
import app.navigation.CopyText
import app.navigation.DialogEffect
import app.navigation.DialogEvent

import com.garlatec.android.R

import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object UiEffectHandler {

    suspend fun shareToInstagramStory(
        activity: Activity,
        request: CopyText.ShareSticker
    ) {
        // The sticker Uri is re-parsed from its string form before it goes into the intent and the
        // permission grant.
        val uri = Uri.parse(request.stickerUri.toString())
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.putExtra("source_application", request.facebookAppId)
        intent.putExtra("top_background_color", request.topBackgroundColor)
        intent.putExtra("bottom_background_color", request.bottomBackgroundColor)
        intent.type = "image/png"
        intent.putExtra("interactive_asset_uri", uri)
        // Read permission is granted to the receiving package before launch so that it can open
        // the content Uri.
        activity.grantUriPermission(
            "com.instagram.android",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val appPackageName = "com.instagram.android"
            IntentLauncher.openPlayStore(activity, appPackageName)
        } finally {
            withContext(NonCancellable) { delay(1000) }
            activity.contentResolver.delete(request.stickerUri, null, null)
            request.onComplete()
        }
    }

    fun showProgressDialog(activity: Activity, effect: DialogEffect.ShowLoadingEvent) {
        var dialog: ProgressDialogFragment? = null
        // Only an AppCompatActivity gets a progress dialog; any other activity returns here.
        if (activity !is AppCompatActivity) return
        val manager = activity.supportFragmentManager
        if (manager == null) {
            dialog = null
        } else {
            // An existing fragment with this tag means a dialog is already shown, so no second one
            // is created.
            val tmp = manager.findFragmentByTag("PROGRESS_DLG")
            dialog = if (tmp == null) {
                ProgressDialogFragment()
            } else {
                null
            }
        }

        if (dialog != null) {
            val bundle = Bundle()
            // An explicit message wins over messageRes; if both are null, a null message is
            // stored.
            bundle.putString("MESSAGE", effect.message ?: effect.messageRes?.let { activity.getString(it) })
            bundle.putBoolean("IS_CANCELABLE", effect.cancelable)
            dialog.arguments = bundle
            // Showing after the state is saved would commit a transaction that throws, so the
            // dialog is skipped in that case.
            if (!manager!!.isStateSaved) {
                dialog.show(manager, "PROGRESS_DLG")
            }
        }
    }

    suspend fun showAlert(activity: Activity, params: DialogEvent.DialogParams) {
        val dialog = CoroutineDialog(activity)
        val message = params.message ?: params.messageRes?.let { activity.getString(it) }
        if (message != null) {
            dialog.setMessage(message)
        }
        val title = params.title ?: params.titleRes?.let { activity.getString(it) }
        dialog.dialogBuilder.apply {
            if (title != null) {
                setTitle(title)
            }
        }
        dialog.setPositiveButton(params.positiveTextRes ?: R.string.arch_presentation_ui_dialog_ok)
        params.negativeTextRes?.let { dialog.setNegativeButton(it) }
        val headerRes = params.headerRes
        // This is applied after the title, so headerRes replaces any title set above.
        if (headerRes != null) {
            dialog.dialogBuilder.setTitle(headerRes)
        }
        dialog.dismissOnPositive = params.dismissOnPositive
        dialog.dismissOnNegative = params.dismissOnNegative
        dialog.buttonColor = params.buttonColorRes ?: R.color.arch_presentation_ui_dialog_btn_color_default
        dialog.setCancelable(params.cancelable)
        try {
            // The Boolean returned by show is offered to params.
            val success = dialog.show()
            params.offer(success)
        } catch (e: CancellationException) {
            params.cancel(e)
        }
    }
}
