/*
 * Holds the sticker editor's shared state as pairs of mutable and read-only StateFlows, and turns
 * listener callbacks into changes to them. bringStickerToFront moves a sticker to the end of the
 * list, and selecting or tapping an existing sticker calls it first. Text and prompt entry take
 * two steps: onStart, onStop or onStickerRemoved puts a mode into _editState, then onTextChanged
 * or onTitleChanged commits the trimmed text and resets the mode to NoneMode. New stickers take
 * ids from nextStickerId. Dialogs, toasts and errors go out through emit, and analytics through
 * the screen context's tracker.
 */
package story.editor

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogRoute
import app.navigation.DialogEvent
import com.meltatec.feature.ralnenia_live_story.data.dto.CalvaNoStickerType as StickerType
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Goods as GoodsSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Onboard as OnboardSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.PostOverview as PostOverviewSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Prompt as PromptSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Reply as ReplySticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent.Text as TextSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.ErrorLogger
import screen.ScreenContext
import screen.ScreenViewModel
import story.MediaTransform
import story.StickerKind

/**
 * 스토리 스티커 에디터의 공통 상태 홀더 및 동작 계약.
 * - 스타일/피커/시트 가시성을 담당.
 * - 텍스트·프롬프트 입력 모드([_editState])를 관리.
 * - 스티커 입력/삭제/표시 등 공통 동작 메서드 및 to-front 정렬 로직을 제공.
 * ScreenViewModel 을 상속받음.
 */
abstract class StickerEditorViewModel(screenContext: ScreenContext) :
  ScreenViewModel(screenContext), StickerEditorListener {

  // 스티커 목록
  val _stickers: MutableStateFlow<List<StickerContent>> = MutableStateFlow(emptyList())
  /**
   * stickersFlow and stickers both expose _stickers itself, so a write through stickers reaches
   * every collector of stickersFlow.
   */
  val stickersFlow: StateFlow<List<StickerContent>> = _stickers.asStateFlow()
  val stickers: MutableStateFlow<List<StickerContent>> get() = _stickers

  // 현재 편집 모드의 상태.
  val _editState = MutableStateFlow<TextInputMode>(TextInputMode.NoneMode)
  val editStateFlow: StateFlow<TextInputMode> = _editState.asStateFlow()
  val editState: MutableStateFlow<TextInputMode> get() = _editState

  val _pendingTextId = MutableStateFlow<Long?>(null)
  val pendingTextIdFlow: StateFlow<Long?> = _pendingTextId.asStateFlow()

  /**
   * The background's accumulated transform. It starts at MediaTransform's defaults and only
   * onCropChanged changes it.
   */
  val _transform = MutableStateFlow(MediaTransform())
  val transformFlow: StateFlow<MediaTransform> = _transform.asStateFlow()

  val _isTextStyleVisible = MutableStateFlow(false)
  val isTextStyleVisibleFlow: StateFlow<Boolean> = _isTextStyleVisible.asStateFlow()

  val _isPickerVisible = MutableStateFlow(false)
  val isPickerVisibleFlow: StateFlow<Boolean> = _isPickerVisible.asStateFlow()

  val _isPaletteVisible = MutableStateFlow(false)
  val isPaletteVisibleFlow: StateFlow<Boolean> = _isPaletteVisible.asStateFlow()

  val _isTextEditing = MutableStateFlow(false)
  val isTextEditingFlow: StateFlow<Boolean> = _isTextEditing.asStateFlow()

  /**
   * Set by onStickerSelected and cleared by onVisibilityChanged.
   */
  val _selectedStickerId = MutableStateFlow<Long?>(null)
  val selectedStickerIdFlow: StateFlow<Long?> = _selectedStickerId.asStateFlow()

  val _removalTargetId = MutableStateFlow<Long?>(null)
  val removalTargetIdFlow: StateFlow<Long?> = _removalTargetId.asStateFlow()

  val _isGoodsFilterVisible = MutableStateFlow(false)
  val isGoodsFilterVisibleFlow: StateFlow<Boolean> = _isGoodsFilterVisible.asStateFlow()

  val _isGoodsSheetVisible = MutableStateFlow(false)
  val isGoodsSheetVisibleFlow: StateFlow<Boolean> = _isGoodsSheetVisible.asStateFlow()
  val isGoodsSheetVisible: MutableStateFlow<Boolean> get() = _isGoodsSheetVisible

  /**
   * Post-incremented for each new text or prompt sticker, so the first one gets 1. It is never
   * decremented, so a deleted sticker's id is not reused.
   */
  var nextStickerId = 1L

  /**
   * The screen context doubles as the coroutine scope.
   */
  val scope: CoroutineScope get() = screenContext

  /** The story's background: picked or captured for a new story, the story's own media when one is edited. */
  val mediaSourceFlow = MutableStateFlow<StoryMediaSource?>(null)

  /** True while the story is being sent; a second send in the meantime is refused. */
  val isSaving = MutableStateFlow(false)

  /** A camera, picker or export error: logged and shown like the editor's own errors. */
  fun notifyError(throwable: Throwable) = onError(throwable)

  /**
   * Texts for confirmDiscard's dialog. Subclasses may override them.
   */
  open val deleteConfirmTitle: String = "작성 중인 스토리를 삭제할까요?"
  open val unsavedContentMessage: String = "작성 중인 내용은 저장되지 않아요"
  open val deleteLabel: String = "삭제하기"
  open val closeEventValue: AnalyticsEvent = AnalyticsEvent.CLOSE_RALNENIA_LIVE_STORY_UPLOAD

  /**
   * The sticker is moved to the end of the list before it is recorded as selected.
   */
  override fun onStickerSelected(id: Long) {
    bringStickerToFront(id)
    _selectedStickerId.value = id
  }

  /**
   * The picker hides on dismiss and reappears in onGestureEnd.
   */
  final override fun onDismissed() {
    _isPickerVisible.value = false
  }

  /**
   * Replaces only the matching sticker's transform. An unknown id leaves every sticker as it was.
   */
  override fun onTransformChanged(id: Long, transform: StickerTransform) {
    _stickers.update { list -> list.map { if (it.id == id) it.withTransform(transform) else it } }
  }

  final override fun onGestureEnd() {
    _isPickerVisible.value = true
  }

  /**
   * Acts only in TextMode, and returns early otherwise. Text is trimmed, so "  hi " becomes "hi".
   * Blank text changes no sticker, but the mode is still reset to NoneMode below.
   */
  final override fun onTextChanged(text: String, render: TextStickerRender) {
    val mode = _editState.value as? TextInputMode.TextMode ?: return
    val mode2 = mode.editingStickerId
    val v = text.trim()
    if (v.isNotBlank()) {
      if (mode2 != null) {
        _stickers.update { list ->
          list.map {
            // The id must match and the sticker must be a text sticker, so a prompt sticker with
            // that id is left alone.
            if (it.id == mode2 && it is TextSticker) it.copy(text = v, render = render) else it
          }
        }
      } else {
        // A new sticker is centered and appended last. STICKER_INDEX is therefore its position;
        // for example, adding to a list of two stickers reports 2.
        val id = nextStickerId++
        val sticker = TextSticker(
          id = id,
          transform = StickerTransform.Center,
          text = v,
          render = render,
        )
        _stickers.update { it + sticker }
        screenContext.tracker.trackEvent(
          AnalyticsEvent.COMPLETE_ADD_STICKER,
          params = mapOf(
            AnalyticsParam.STICKER_TYPE.toPair(sticker.stickerType().name),
            AnalyticsParam.STICKER_INDEX.toPair(_stickers.value.lastIndex),
          ),
        )
      }
    }
    _editState.value = TextInputMode.NoneMode
  }

  /**
   * Intentionally does nothing; commits happen in onTextChanged and onTitleChanged.
   */
  override fun onTextConfirmed() {}

  /**
   * Deletes nothing. It moves the sticker to the end of the list, then chooses by kind. Text and
   * prompt stickers reopen their editor, prefilled. A goods sticker toggles its view type. Every
   * other kind stays in NoneMode. An unknown id returns with no change.
   */
  override fun onStickerRemoved(id: Long) {
    val sticker = _stickers.value.firstOrNull { it.id == id } ?: return
    bringStickerToFront(id)
    _editState.value = when (sticker) {
      is PromptSticker -> TextInputMode.PromptMode(editingStickerId = id, initialPromptText = sticker.promptText)
      is TextSticker -> TextInputMode.TextMode(
        editingStickerId = id,
        initialText = sticker.text,
        initialRender = sticker.render,
      )

      is ReplySticker -> TextInputMode.NoneMode
      is GoodsSticker -> {
        // Swaps the two kinds, so DETAIL becomes SIMPLE and SIMPLE becomes DETAIL.
        val newViewType = when (sticker.viewType) {
          StickerKind.DETAIL -> StickerKind.SIMPLE
          StickerKind.SIMPLE -> StickerKind.DETAIL
        }
        _stickers.update { list ->
          list.map {
            // Maps the current list rather than the snapshot, so the position set by
            // bringStickerToFront is kept.
            if (it.id == id) sticker.copy(viewType = newViewType) else it
          }
        }
        TextInputMode.NoneMode
      }

      is OnboardSticker -> {
        TextInputMode.NoneMode
      }

      is PostOverviewSticker -> {
        TextInputMode.NoneMode
      }
    }
  }

  /**
   * Opens the goods sheet and records a goods add click.
   */
  final override fun onClearAll() {
    trackAddClick(StickerType.GOODS)
    _isGoodsSheetVisible.value = true
  }

  /** The goods sheet's close button: the sheet hides. */
  fun onDismissGoodsSheet() {
    _isGoodsSheetVisible.value = false
  }

  // 해당 스티커를 목록의 맨 끝으로 옮긴다.
  fun bringStickerToFront(id: Long) {
    // An unknown id returns with no change. Example: ids [1, 2, 3] with id 1 become [2, 3, 1].
    val sticker = _stickers.value.firstOrNull { it.id == id } ?: return
    _stickers.update { list -> list.filter { it.id != id } + sticker }
  }

  /**
   * Opens text entry for a new sticker (editingStickerId null), with a white background and black
   * text.
   */
  final override fun onStart() {
    trackAddClick(StickerType.TEXT)
    val defaultRender = TextStickerRender(
      backgroundColor = "#ffffff",
      textColor = "#000000"
    )
    _editState.value = TextInputMode.TextMode(
      editingStickerId = null,
      initialText = "",
      initialRender = defaultRender
    )
  }

  /**
   * Opens prompt entry for a new sticker, with empty text.
   */
  final override fun onStop() {
    trackAddClick(StickerType.PROMPT)
    _editState.value = TextInputMode.PromptMode(editingStickerId = null, initialPromptText = "")
  }

  fun trackAddClick(type: StickerType) {
    screenContext.tracker.trackEvent(
      AnalyticsEvent.CLICK_ADD_STICKER,
      params = mapOf(AnalyticsParam.STICKER_TYPE.toPair(type.name)))
  }

  final override fun onCancel() {
    // Shows a toast saying the story is uploading and asking the user to wait.
    emit(DialogRoute.ToastEvent(message = "스토리를 업로드 중입니다. 잠시만 기다려주세요."))
  }

  fun confirmDiscard(onDiscard: () -> Unit) {
    // Any input mode is closed before the dialog appears. onDiscard runs only on the positive
    // choice; the negative choice keeps editing.
    _editState.value = TextInputMode.NoneMode
    emit(
      DialogEvent.AlertDialogEvent(
        title = deleteConfirmTitle,
        message = unsavedContentMessage,
        positiveText = deleteLabel,
        onResult = { confirmed -> if (confirmed) onDiscard() },
        negativeText = "계속 작성하기",
      ),
    )
  }

  final override fun onBack() {
    // Toggles the palette on each call.
    _isPaletteVisible.value = !_isPaletteVisible.value
  }

  /**
   * The selection is cleared in every case, but only visible == true removes the sticker. The
   * removal event is tracked only when the id was found.
   */
  override fun onVisibilityChanged(id: Long, visible: Boolean) {
    _selectedStickerId.value = null
    if (visible) {
      val sticker = _stickers.value.firstOrNull { it.id == id }
      _stickers.update { list -> list.filter { it.id != id } }
      if (sticker != null) {
        screenContext.tracker.trackEvent(
          AnalyticsEvent.COMPLETE_REMOVE_STICKER,
          params = mapOf(AnalyticsParam.STICKER_TYPE.toPair(sticker.stickerType().name)),
        )
      }
    }
  }

  final override fun onReset() {
    // Only records an analytics event; no state changes.
    screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_TEXT_STYLE_BUTTON)
  }

  /**
   * Composes the gesture deltas onto the current transform. Scale multiplies and is clamped to
   * 0.3–3.0, so 2.5 × 1.5 = 3.75 becomes 3.0. Rotation and offsets add up without any limit.
   */
  final override fun onCropChanged(scale: Float, rotation: Float, offsetX: Float, offsetY: Float) {
    _transform.update { t ->
      MediaTransform(
        scale = (t.scale * scale).coerceIn(0.3f, 3.0f),
        rotationDegrees = t.rotationDegrees + rotation,
        offsetX = t.offsetX + offsetX,
        offsetY = t.offsetY + offsetY,
      )
    }
  }

  final override fun onSave() {
    // Only records an analytics event.
    screenContext.tracker.trackEvent(AnalyticsEvent.CLICK_PALETTE_BUTTON)
  }

  /**
   * Does for PromptMode what onTextChanged does for TextMode: it edits only a matching prompt
   * sticker, or appends a new centered one, and the mode always ends in NoneMode.
   */
  final override fun onTitleChanged(text: String) {
    val mode = _editState.value as? TextInputMode.PromptMode ?: return
    val mode2 = mode.editingStickerId
    val v = text.trim()
    if (v.isNotBlank()) {
      if (mode2 != null) {
        _stickers.update { list ->
          list.map {
            if (it.id == mode2 && it is PromptSticker) it.copy(promptText = v) else it
          }
        }
      } else {
        val id = nextStickerId++
        val sticker = PromptSticker(id = id, transform = StickerTransform.Center, promptText = v)
        _stickers.update { it + sticker }
        screenContext.tracker.trackEvent(
          AnalyticsEvent.COMPLETE_ADD_STICKER,
          params = mapOf(
            AnalyticsParam.STICKER_TYPE.toPair(sticker.stickerType().name),
            AnalyticsParam.STICKER_INDEX.toPair(_stickers.value.lastIndex),
          ),
        )
      }
    }
    _editState.value = TextInputMode.NoneMode
  }

  /**
   * Logs the error, then shows its message as a toast; the message can be null.
   */
  final override fun onError(throwable: Throwable) {
    ErrorLogger.e(throwable)
    emit(DialogRoute.ToastEvent(throwable.message))
  }
}

/** The sticker's kind as the STICKER_TYPE analytics value names it. */
private fun StickerContent.stickerType(): StickerType = when (this) {
  is TextSticker -> StickerType.TEXT
  is PromptSticker -> StickerType.PROMPT
  is ReplySticker -> StickerType.REPLY
  is GoodsSticker -> StickerType.GOODS
  is OnboardSticker -> StickerType.ONBOARD
  is PostOverviewSticker -> StickerType.POST_OVERVIEW
}
