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
            val shouldUpdate = remember {
                this@PrimaryAlertActivity.intent.getBooleanExtra("should_update", false)
            }
            if (shouldUpdate) {
                val title = this@PrimaryAlertActivity.intent.getStringExtra("title")
                val message = this@PrimaryAlertActivity.intent.getStringExtra("message")
                PrimaryAlertDialog.Dialog(
                    title = title,
                    message = message,
                    positiveBtnText = "업데이트",
                    negativeBtnText = "취소",
                    positiveBtnType = DialogEvent.AlertDialogEvent.TextAlignment.START,
                    buttonAlignment = DialogEvent.AlertDialogEvent.ButtonOrientation.HORIZONTAL,
                    hasButtonUnderline = true,
                    modifier = Modifier.align(Alignment.Center),
                    onButtonClick = { finish() }
                )
            } else {
                val title = this@PrimaryAlertActivity.intent.getStringExtra("title")
                val message = this@PrimaryAlertActivity.intent.getStringExtra("message")
                PrimaryAlertDialog.Dialog(
                    title = title,
                    message = message,
                    positiveBtnText = "확인",
                    negativeBtnText = null,
                    positiveBtnType = DialogEvent.AlertDialogEvent.TextAlignment.START,
                    buttonAlignment = DialogEvent.AlertDialogEvent.ButtonOrientation.HORIZONTAL,
                    hasButtonUnderline = true,
                    modifier = Modifier.align(Alignment.Center),
                    onButtonClick = { finish() }
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
