/*
 * The name field decides what invoke renders: 0 draws SearchAssistantContent from a
 * SearchAssistant and a one-argument callback, and any other value draws renderImage from a String
 * and a Modifier. Both Object fields change type by branch and are cast back on each invocation.
 */
package app.search.ui;

import com.meltatec.feature.ably.domain.entity.search.SearchAssistant;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import banner.BrandingAdsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableAssistantContent implements Function2 {
    public final int name;
    public final Object $suggestion;
    public final Object $onAction;

    /**
     * Callers must pair name with matching field types, for example 0 with a SearchAssistant and a
     * Function1, or the casts in invoke throw ClassCastException.
     */
    public SwitchableAssistantContent(Object suggestion, int changed, int name, Object onAction) {
        this.name = name;
        this.$suggestion = suggestion;
        this.$onAction = onAction;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.name) {
            case 0: {
                SearchAssistantViewsKt.SearchAssistantContent(((SearchAssistant)this.$suggestion), ((Function1)this.$onAction), ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                BrandingAdsComposables.renderImage(((String)this.$suggestion), ((Modifier)this.$onAction), ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
