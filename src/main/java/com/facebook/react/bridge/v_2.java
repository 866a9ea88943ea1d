/*
 * No-argument Kotlin function returning UiThreadUtil.a() each time it is invoked.
 */
package com.facebook.react.bridge;

import kotlin.jvm.functions.Function0;

public final class v_2 implements Function0 {
    @Override
    public final Object invoke() {
        return UiThreadUtil.a();
    }
}
