package com.garlatec.android.ui.activity.folder

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garlatec.android.draw
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.texts

/** Taps what shows a text that [matches] under [root]: the Compose node that can be clicked (waiting for it to show). */
internal fun tapNode(root: View, matches: (String) -> Boolean) {
    val found = settle { draw(root); node(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) } } }
        ?: throw AssertionError("nothing to tap on the screen: " + texts(root))
    val target = generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        ?: throw AssertionError("'${texts(found)}' can't be tapped")
    target.config[SemanticsActions.OnClick].action!!()
}
