/*
 * Shows the search suggestion modal pinned to the bottom of the screen, inside the system bar
 * insets, and closes with a fade-in and slide-down transition.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.injection.SearchTodayBaseActivity
import com.garlatec.android.R
import dagger.hilt.android.AndroidEntryPoint
import search.SearchSuggestViewModel
import search.ui.SearchModalScreen
import app.effect3.NoOpStateCallback

@AndroidEntryPoint
class SearchTodayActivity : SearchTodayBaseActivity() {
  private val viewModel: SearchSuggestViewModel by bindViewModel(
    viewModels<SearchSuggestViewModel>(),
    NoOpStateCallback(),
  )

  @Composable
  override fun renderContent(savedInstanceState: Bundle?) {
    Column(
      modifier = Modifier.systemBarsPadding(),
    ) {
      // With weight 1f the spacer takes all leftover height in the column, which pushes
      // SearchModalScreen to the bottom edge.
      Spacer(
        modifier = Modifier.weight(1f),
      )

      SearchModalScreen(
        viewModel = viewModel,
        onClickCancel = ::finish,
      )
    }
  }

  override fun finish() {
    super.finish()
    // This runs after super.finish() so that the fade-in and slide-down animations apply to this
    // activity closing.
    overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
  }
}
