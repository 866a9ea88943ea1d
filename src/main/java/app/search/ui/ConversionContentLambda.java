/*
 * Holds a SearchAssistant.Conversion, a click callback and a Modifier so that invoking it with a
 * Composer renders ConversionContent with those values.
 */
package app.search.ui;

import com.meltatec.feature.ably.domain.entity.search.SearchAssistant;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConversionContentLambda implements Function2 {
    public final SearchAssistant.Conversion $conversion;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * The changed argument is accepted but not stored, so nothing from it reaches the call in
     * invoke.
     */
    public ConversionContentLambda(SearchAssistant.Conversion conversion, Function0 onClick, Modifier modifier, int changed) {
        this.$conversion = conversion;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored, and the flags are always updateChangedFlags
        // applied to the constant 1.
        SearchAssistantViewsKt.ConversionContent(this.$conversion, this.$onClick, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
