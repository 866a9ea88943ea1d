/*
 * Composable restart callback that holds every argument of one SearchGrid call and repeats the
 * call when invoked with a Composer and an Integer. The Integer is only type-checked. The changed
 * flags come from the captured changed value, and the captured defaultFlags go through unchanged.
 */
package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.channel2.AnalyticsTracker;

import sheet.BottomSheetScope;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeFieldSection implements Function2 {
    public final int changed;
    public final BottomSheetScope style;

    /**
     * Fields are stored under the names as declared; i becomes changed and i2 becomes
     * defaultFlags, and only invoke reads them.
     */
    public ComposeFieldSection(BottomSheetScope bottomSheetScope, Function0 function0, AnalyticsTracker analyticsTracker, String str, Modifier modifier, float f, ComposableLambda composableLambda, int i, int i2) {
        this.style = bottomSheetScope;
        this.onClick = function0;
        this.config = analyticsTracker;
        this.label = str;
        this.modifier = modifier;
        this.weight = f;
        this.textStyle = composableLambda;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        Composer composer = (Composer) element;
        ((Integer) element2).getClass();
        // ORs in the lowest bit before Compose's updateChangedFlags; for example, changed 4
        // becomes 5 before the update.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BottomSheetScope bottomSheetScope = this.style;
        Function0 function0 = this.onClick;
        AnalyticsTracker analyticsTracker = this.config;
        String str = this.label;
        Modifier modifier = this.modifier;
        float f = this.weight;
        ComposableLambda composableLambda = this.textStyle;
        Composer composer2 = composer;
        // Argument order matches SearchGrid: the seven captured values, then the composer, the
        // updated changed flags, and last defaultFlags as captured.
        SearchScreenKt.SearchGrid(bottomSheetScope, function0, analyticsTracker, str, modifier, f, composableLambda, composer2, changedInstance, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public final AnalyticsTracker config;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final ComposableLambda textStyle;
    public final int defaultFlags;
    public final float weight;
}
