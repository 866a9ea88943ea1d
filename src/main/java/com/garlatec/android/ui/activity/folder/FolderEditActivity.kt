/*
 * Hosts the folder edit screen, with a FolderListViewModel that supplies the folder list and
 * edited flag and receives drag, move, delete, complete and close events. Screen tracking and a
 * screen-view log run in setupActivity, then renderContent draws the screen and sends close
 * requests to the same onClosed handler the screen uses.
 */
package com.garlatec.android.ui.activity.folder

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.logScreenView
import app.folder.detail.FolderEditActivityBase
import app.effect3.NoOpStateCallback
import app.folder.FolderEditScreen
import navigation.CloseTypeHandler
import analytics.AnalyticsScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.camera.util.FolderListViewModel

class FolderEditActivity : FolderEditActivityBase() {
  private val viewModel: FolderListViewModel by bindViewModel(viewModels<FolderListViewModel>(), NoOpStateCallback())

  override fun setupActivity(savedInstanceState: Bundle?) {
    viewModel.screenContext.tracker.trackScreen(
      this,
      AnalyticsScreen.FOLDER_EDIT,
      savedInstanceState != null
    )
    viewModel.screenContext.tracker.logScreenView()
  }

  @Composable
  override fun renderContent(savedInstanceState: Bundle?) {
    // Collected only while the lifecycle is at least STARTED; reading value recomposes the screen
    // when the flag changes.
    val isEdited = viewModel.isEdited.collectAsStateWithLifecycle()
    FolderEditScreen(
      viewModel.folders,
      isEdited.value,
      viewModel,
      viewModel::onDragStart,
      viewModel::onMove,
      viewModel::onDeleteFolder,
      viewModel::onComplete,
      viewModel::onClosed,
      Modifier
    )
    CloseTypeHandler(onCloseRequested = viewModel::onClosed)
  }
}
