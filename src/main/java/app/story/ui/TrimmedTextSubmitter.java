/*
 * Reads a string from the TextFieldValue in textState and trims whitespace at both ends. It passes
 * the result to onSubmit, or a fixed fallback string when nothing is left.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

/** Submits the trimmed text, or a default prompt when it is blank. */
public final class TrimmedTextSubmitter implements Function0 {
    public final Function1 onSubmit;
    public final MutableState textState;
    public TrimmedTextSubmitter(Function1 s, MutableState t) { onSubmit = s; textState = t; }
    @Override
    public final Object invoke() {
        String str = ((TextFieldValue) textState.getValue()).a_6.c;
        String str3 = StringsKt.trim((CharSequence) str).toString();
        // After trimming, blank means empty. For example, "  hi " submits "hi", while "   "
        // submits the fallback.
        String r1 = StringsKt.isBlank((CharSequence) str3) ? "\ubb34\uc5c7\uc774\ub4e0 \ubb3c\uc5b4\ubcf4\uc138\uc694!" : str3;
        onSubmit.invoke(r1);
        return Unit.INSTANCE;
    }
}
