package com.garlatec.android.ui.activity.folder

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.sendLogEntryCompleteEvent
import app.folder.detail.FolderEditActivityBase
import binding.ViewModelBinding
import folderui.FolderEditScreen
import navigation.CloseTypeHandler
import analytics.AnalyticsScreen
import state.collectState
import app.camera.util.FolderListViewModel

class FolderEditActivity : FolderEditActivityBase() {
  private val viewModel: FolderListViewModel by bindViewModel(viewModels<FolderListViewModel>(), ViewModelBinding())

  override fun onCreateContent(savedInstanceState: Bundle?) {
    // The last argument is true only when the activity is recreated from saved state, so a restore
    // can be told apart from a first open.
    viewModel.delegate.logDependency.logAnalyticsSendEvent(
      this,
      AnalyticsScreen.FOLDER_EDIT,
      savedInstanceState != null
    )
    sendLogEntryCompleteEvent(viewModel.delegate.logDependency)
  }

  @Composable
  override fun renderContent(savedInstanceState: Bundle?) {
    // Reading isEdited through collectState makes the screen recompose when the flag changes.
    val isEdited = collectState(viewModel.isEdited)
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
    // Close requests from outside the screen go to the same onClosed handler the screen gets.
    CloseTypeHandler(onCloseRequested = viewModel::onClosed)
  }
}
