package app.story.ui;

import kotlin.jvm.functions.Function0;

import k4.m0_2;

import o2.o3_2;

import p4.TextFieldValue;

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
        return o3_2.f(new TextFieldValue(str, m0_2.a(len, len), 4));
    }
}
