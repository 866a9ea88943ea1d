package app.story.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.TextRangeKt;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.text.input.TextFieldValue;

/** Creates the text field state with the caret at the end of the text. */
public final class TextStateFactory implements Function0 {
    public final String text;
    public TextStateFactory(String t) { text = t; }
    @Override
    public final Object invoke() {
        String str = text;
        // Both selection ends equal the length, so "abc" gives 3 and 3, and empty text gives 0 and
        // 0.
        int len = str.length();
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(new TextFieldValue(str, androidx.compose.ui.text.TextRangeKt.TextRange(len, len), 4), null, 2, null);
    }
}
