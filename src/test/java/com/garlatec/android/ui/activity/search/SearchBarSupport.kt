package com.garlatec.android.ui.activity.search

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garlatec.android.node
import com.garlatec.android.settle
import org.robolectric.Shadows.shadowOf

/** Taps the home tab's search bar (tagged "검색필드") on [main]; gives the intent it starts, by the program's own request. */
fun tapSearchBar(main: Activity): Intent {
    val bar = settle { node(main.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "검색필드" } }
        ?: throw AssertionError("the home tab shows no search bar")
    bar.config[SemanticsActions.OnClick].action!!.invoke()
    return settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the search bar opened nothing")
}
