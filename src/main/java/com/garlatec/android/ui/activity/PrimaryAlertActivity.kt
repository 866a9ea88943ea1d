/*
 * Shows one alert dialog, centred in a padded full-screen box, and fills its title and message
 * from the intent extras. The boolean extra should_update chooses between a two-button update
 * variant and a one-button confirm variant. Both variants use left-aligned text and a horizontal
 * button row. Every button only calls finish, which closes the screen with a fade.
 */
package com.garlatec.android.ui.activity

import app.alert.PrimaryAlertDialog
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.injection.PrimaryAlertActivityBase
import com.garlatec.android.R
import app.navigation.DialogEvent

class PrimaryAlertActivity : PrimaryAlertActivityBase() {

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
        val alignment: Alignment = Alignment.TopStart
        Box(modifier = modifier, contentAlignment = alignment) {
            // remember reads the extra once and keeps it across recompositions instead of querying
            // the intent again; a missing extra counts as false.
            val shouldUpdate = remember {
                this@PrimaryAlertActivity.intent.getBooleanExtra("should_update", false)
            }
            if (shouldUpdate) {
                // A missing title or message extra arrives as null and is passed through
                // unchanged.
                val title = this@PrimaryAlertActivity.intent.getStringExtra("title")
                val message = this@PrimaryAlertActivity.intent.getStringExtra("message")
                // The click handler ignores which button was pressed, so both cancel and update
                // just close the activity.
                PrimaryAlertDialog.primaryAlert(
                    title = title,
                    message = message,
                    positiveText = "업데이트",
                    negativeText = "취소",
                    textAlign = DialogEvent.AlertDialogEvent.TextAlign.LEFT,
                    buttonLayout = DialogEvent.AlertDialogEvent.ButtonLayout.HORIZONTAL,
                    lineBreakingSpace = true,
                    modifier = Modifier.align(Alignment.Center),
                    onClickButton = { finish() }
                )
            } else {
                val title = this@PrimaryAlertActivity.intent.getStringExtra("title")
                val message = this@PrimaryAlertActivity.intent.getStringExtra("message")
                PrimaryAlertDialog.primaryAlert(
                    title = title,
                    message = message,
                    positiveText = "확인",
                    negativeText = null,
                    textAlign = DialogEvent.AlertDialogEvent.TextAlign.LEFT,
                    buttonLayout = DialogEvent.AlertDialogEvent.ButtonLayout.HORIZONTAL,
                    lineBreakingSpace = true,
                    modifier = Modifier.align(Alignment.Center),
                    onClickButton = { finish() }
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // This is called right after super.finish so that the fade pair replaces the default
        // closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
