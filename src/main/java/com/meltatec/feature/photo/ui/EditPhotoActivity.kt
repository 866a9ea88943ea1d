/*
 * Hosts a Compose photo editor and drives the PhotoEditor that the screen hands back through
 * setPhotoEditor, held weakly in editorRef. Every editor call is null-checked, so actions before
 * hand-over or after onDestroy are dropped. Draw mode, color and emoji flows from the view model
 * are collected in lifecycleScope and applied to the editor. Back presses finish the activity
 * unless unsaved strokes trigger an exit confirmation in the view model's scope.
 */
package com.meltatec.feature.photo.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.attachphoto.PhotoEditorScreen
import app.callbacks.EditPhotoBackHandler
import app.callbacks.HiltEditPhotoActivity
import app.coroutine.collectInScope
import app.effect3.NoOpStateCallback
import app.photopicker.ExitConfirmAction
import app.photopicker.PhotoEditorViewModel
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EditPhotoActivity : HiltEditPhotoActivity() {

  val viewModel: PhotoEditorViewModel by bindViewModel(
    viewModels<PhotoEditorViewModel>(),
    NoOpStateCallback(),
  )

  /**
   * One shared ShapeBuilder: color changes mutate it, and each mode change re-applies it so
   * drawing keeps the last chosen color.
   */
  private val colorHolder = ShapeBuilder()

  /** Editor handed over by the editor screen. */
  var editorRef: WeakReference<PhotoEditor>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent { renderEditor() }
    // backCallback is a property initialized at construction, so it already exists here;
    // registering it with this activity ties it to the activity's lifecycle.
    onBackPressedDispatcher.addCallback(this, backCallback)

    viewModel.visible.onEach { onChangeVisible(it) }.collectInScope(lifecycleScope)
    viewModel.selectedColor.onEach { onSelectColor(it) }.collectInScope(lifecycleScope)
    // Only non-null emoji values reach addEmoji; for example, null, "a", null adds just "a".
    viewModel.emoji.dropNulls().onEach { addEmoji(it) }.collectInScope(lifecycleScope)
  }

  override fun onDestroy() {
    super.onDestroy()
    editorRef = null
  }

  @Composable
  fun renderEditor() {
    val imageUri = viewModel.imageUri.collectAsStateWithLifecycle()
    val visible = viewModel.visible.collectAsStateWithLifecycle()
    val selectedColor = viewModel.selectedColor.collectAsStateWithLifecycle()
    PhotoEditorScreen(
      imageUri = { imageUri.value },
      isDrawMode = { visible.value },
      colorList = viewModel.colors,
      selectedColor = { selectedColor.value },
      setPhotoEditor = ::setPhotoEditor,
      onChangeDrawMode = viewModel::changeDrawMode,
      onChangeDrawColor = viewModel::updateSelectedColor,
      onClickEmoji = viewModel::onClickEmoji,
      onClickUndo = { editorRef?.get()?.undo() },
      onClickRedo = { editorRef?.get()?.redo() },
      onClickSaveImage = ::saveImage,
    )
  }

  private fun setPhotoEditor(photoEditor: PhotoEditor) {
    editorRef = WeakReference(photoEditor)
  }

  private fun saveImage() {
    // Nothing drawn: just closes; otherwise saves the edit and returns it.
    EditPhotoBackHandler(this)()
  }

  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      // Unsaved edits go through the view model before leaving
      if (editorRef?.get()?.isCacheEmpty == false) {
        viewModel.screenContext.launch { ExitConfirmAction(viewModel).execute() }
      } else {
        finish()
      }
    }
  }

  private fun onChangeVisible(visible: Boolean) {
    editorRef?.get()?.setBrushDrawingMode(visible)
    editorRef?.get()?.setShape(colorHolder)
  }

  private fun onSelectColor(color: String) {
    editorRef?.get()?.let { editor ->
      colorHolder.withShapeColor(Color.parseColor(color))
      editor.setShape(colorHolder)
    }
  }

  private fun addEmoji(string: String) {
    editorRef?.get()?.let { editor ->
      editor.addEmoji(string)
    }
  }

  /**
   * Each collect re-collects the upstream and forwards the non-null values in order, like
   * filterNotNull.
   */
  private fun Flow<String?>.dropNulls(): Flow<String> {
   return object : Flow<String> {
     override suspend fun collect(collector: FlowCollector<String>) {
       this@dropNulls.collect { value ->
         if (value != null) collector.emit(value)
       }
     }
   }
  }
}
