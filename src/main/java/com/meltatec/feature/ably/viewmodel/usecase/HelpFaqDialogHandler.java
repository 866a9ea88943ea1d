/*
 * Callback for a yes/no dialog: on confirmation it opens the FAQ contact link through the handler,
 * tagging position as DIALOG; a decline only returns Unit.
 */
package com.meltatec.feature.ably.viewmodel.usecase;

import analytics.AnalyticsParam;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class HelpFaqDialogHandler implements Function1<Boolean, Unit> {

    public final ContactUsVerificationHandler handler;

    @Override
    public final Unit invoke(Boolean confirmed) {
        // Unboxing throws NullPointerException if a null Boolean is passed.
        return onResult(confirmed.booleanValue());
    }

    private Unit onResult(boolean confirmed) {
        if (confirmed) {
            this.handler.getGoToContactUs().openLink("help/faq/5?title=FAQ&inquiry=true", MapsKt.mapOf(AnalyticsParam.POSITION.to("DIALOG")));
        }
        return Unit.INSTANCE;
    }

    public HelpFaqDialogHandler(ContactUsVerificationHandler handler) {
        this.handler = handler;
    }
}
