/*
 * Holds the editor's text-entry state as one sealed value: NoneMode, PromptMode with starting
 * prompt text, or TextMode with starting text and its TextStickerRender.
 */
package story.editor

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender

/** 텍스트 입력 모드. 텍스트 스티커 편집 모드를 명시적으로 표현. */
sealed interface TextInputMode {

    /**
     * toString drops the Mode suffix here and in both other cases, so logs show None, Prompt or
     * Text.
     */
    data object NoneMode : TextInputMode {
        override fun toString() = "None"
    }

    data class PromptMode(
        val editingStickerId: Long?,
        val initialPromptText: String,
    ) : TextInputMode {
        override fun toString() =
            "Prompt(editingStickerId=$editingStickerId, initialPromptText=$initialPromptText)"
    }

    data class TextMode(
        val editingStickerId: Long?,
        val initialText: String,
        val initialRender: TextStickerRender,
    ) : TextInputMode {
        override fun toString() =
            "Text(editingStickerId=$editingStickerId, initialText=$initialText, initialRender=$initialRender)"
    }
}
