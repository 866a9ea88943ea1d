/*
 * Drives a Compose phone-verification screen through its semantics tree rather than through views.
 * sendCode waits for the title, sets the first text field to the number, and taps the clickable
 * node whose text holds the send label. It then reads the issued code from the backend store.
 * verifyByCode builds on sendCode: it types that code into the second field and taps the last
 * clickable node. Both assume that, among nodes accepting SetText, the number field comes first
 * and the code field second, and that the verify button is the last clickable node.
 */
package com.garlatec.android.ui.activity.verification

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.resumeComposeDispatcher
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import org.junit.Assert.assertTrue

/**
 * On a phone verification [screen] (its title [title] shown): [number] typed and a code sent for it; gives the code
 * the backend issued, once the screen shows its code field.
 */
fun sendCode(screen: Activity, title: String, number: String, store: BackendStore): String {
    val app = screen.application
    resumeComposeDispatcher()
    val decor = screen.window.decorView
    assertTrue(texts(decor).toString(), settle { title in texts(decor) } == true)
    val root = roots(decor).first()
    fun fields() = all(root).filter { it.config.contains(SemanticsActions.SetText) }
    // Text goes in through the SetText action, the way a user's input arrives, and not by changing
    // screen state directly.
    fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(number))
    // Waits until the field echoes the number, so the send tap sees it.
    settle { fields().first().config.getOrNull(SemanticsProperties.EditableText)?.text == number }
    val send = app.getString(R.string.send_verification_code)
    clickable(root).first { send in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    // The store holds pairs of number and code; the first pair whose number matches gives the code
    // in second, and no match within settle's rounds fails here.
    val issued = settle { store.verificationCodes.values.firstOrNull { it.first == number } } ?: throw AssertionError("no code issued")
    // Allows up to 200 rounds, because the code field appears only after the send completes; two
    // SetText nodes mark the screen as ready for a code.
    assertTrue(texts(decor).toString(), settle(rounds = 200) { fields().size == 2 } == true)
    return issued.second
}

/** As [sendCode], then the issued code typed and the screen's verify button tapped. */
fun verifyByCode(screen: Activity, title: String, number: String, store: BackendStore) {
    val code = sendCode(screen, title, number, store)
    val root = roots(screen.window.decorView).first()
    // Index 1 is the code field; sendCode has already waited until there are two.
    val field = all(root).filter { it.config.contains(SemanticsActions.SetText) }[1]
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
    settle { all(root).filter { it.config.contains(SemanticsActions.SetText) }[1].config.getOrNull(SemanticsProperties.EditableText)?.text == code }
    // The verify button is taken to be the last clickable node on the screen.
    clickable(root).last().config[SemanticsActions.OnClick].action!!.invoke()
}
