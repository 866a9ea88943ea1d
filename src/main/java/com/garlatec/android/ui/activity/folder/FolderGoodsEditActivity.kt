/*
 * Hosts the goods edit screen for a folder, handing the whole FolderGoodsViewModel to the Compose
 * screen instead of separate callbacks. Screen tracking and a screen-view log run in onCreate
 * after the base setup, and close requests go to onClose.
 */
package com.garlatec.android.ui.activity.folder

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics.logScreenView
import app.folder.detail.FolderGoodsEditActivityBase
import app.effect3.NoOpStateCallback
import app.folder.FolderGoodsEditScreen
import navigation.CloseTypeHandler
import analytics.AnalyticsScreen
import app.camera.util.FolderGoodsViewModel

class FolderGoodsEditActivity : FolderGoodsEditActivityBase() {
  private val viewModel: FolderGoodsViewModel by bindViewModel(viewModels<FolderGoodsViewModel>(), NoOpStateCallback())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.screenContext.tracker.trackScreen(
      this,
      AnalyticsScreen.LIKED_GOODS_EDIT,
      savedInstanceState != null
    )
    viewModel.screenContext.tracker.logScreenView()
  }

  @Composable
  override fun renderContent(savedInstanceState: Bundle?) {
    FolderGoodsEditScreen(
      viewModel,
      Modifier
    )
    CloseTypeHandler(onCloseRequested = viewModel::onClose)
  }
}
