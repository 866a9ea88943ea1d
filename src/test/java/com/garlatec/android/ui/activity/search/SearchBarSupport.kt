package com.garlatec.android.ui.activity.search

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.garlatec.android.node
import com.garlatec.android.settle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Taps the home tab's search bar (tagged "검색필드") on [main]; gives the intent it starts, by the program's own request. */
fun tapSearchBar(main: Activity): Intent {
    val bar = settle { node(main.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "검색필드" } }
        ?: throw AssertionError("the home tab shows no search bar")
    bar.config[SemanticsActions.OnClick].action!!.invoke()
    return settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the search bar opened nothing")
}

/** Types [keyword] into the search screen's field on [search] and presses the keyboard's search key. */
fun submitKeyword(search: Activity, keyword: String) {
    val field = settle { node(search.window.decorView) { SemanticsActions.SetText in it.config } }
        ?: throw AssertionError("the search screen shows no search field")
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(keyword))
    settle { null }
    field.config[SemanticsActions.OnImeAction].action!!.invoke()
}

/** The search screen that [toSearch] asks for, set up (its focused field's cursor blinks for ever: frames come with the clock). */
fun openSearchScreen(toSearch: Intent): SearchActivity {
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(SearchActivity::class.java,
        Intent(toSearch).setClassName(RuntimeEnvironment.getApplication(), SearchActivity::class.java.name)).setup().get()
}
