/*
 * Stores ten arguments plus two flag words for a BannerPlacementBlock.drawMultiParamContent call
 * and replays them with a given Composer. The arguments go out in constructor order: a
 * one-argument callback, two modifiers, a float, two booleans and four longs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MultiParamContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Only flagsA goes through RecomposeScopeImplKt, with bit 0 set; flagsB is passed unchanged as the
        // second flags word.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        // Argument order must match drawMultiParamContent's parameter list exactly. Several
        // neighbours share a type, namely the two modifiers, the two booleans and the four longs,
        // so a swap would still compile but pass wrong values.
        BannerPlacementBlock.drawMultiParamContent(
                this.previousColor,
                this.totalCount,
                this.animatedAlpha,
                this.selectedColor,
                this.willCaption,
                this.showOptional,
                this.previousSelection,
                this.items,
                this.clickable,
                this.status,
                composer,
                updatedFlags,
                flagsB
        );
        return Unit.INSTANCE;
    }

    /**
     * Every parameter is kept in a final field, so an instance always redraws with the values it
     * was built with.
     */
    public MultiParamContent(
            Function1 previousColor,
            Modifier totalCount,
            Modifier animatedAlpha,
            float selectedColor,
            boolean willCaption,
            boolean showOptional,
            long previousSelection,
            long items,
            long clickable,
            long status,
            int flagsA,
            int flagsB
    ) {
        this.previousColor = previousColor;
        this.totalCount = totalCount;
        this.animatedAlpha = animatedAlpha;
        this.selectedColor = selectedColor;
        this.willCaption = willCaption;
        this.showOptional = showOptional;
        this.previousSelection = previousSelection;
        this.items = items;
        this.clickable = clickable;
        this.status = status;
        // Example: flagsA 2 and flagsB 8 reach the draw call as updateChangedFlags(3) and 8.
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public final Function1 previousColor;

    public final Modifier totalCount;

    public final Modifier animatedAlpha;

    public final float selectedColor;

    public final boolean willCaption;

    public final boolean showOptional;

    public final long previousSelection;

    public final long items;

    public final long clickable;

    public final long status;

    public final int flagsA;

    public final int flagsB;
}
