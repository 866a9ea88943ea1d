/*
 * Compose callback for ArchButton. It captures all twenty-two of the button's arguments plus three
 * changed-flag words, then calls ArchButton again with the same values and the Composer it is
 * given. The constructor stores each parameter in the field at the same position, and invoke
 * passes the fields back in that same order. ArchButton therefore gets its arguments exactly as
 * the constructor received them, whatever the field and parameter names suggest.
 */
package app.ui.style;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

public final class TextStyleInvoker implements Function2 {
    public final String text;

    public final long textSize;

    public final boolean bold;

    public final boolean italic;

    public final TextStyle fontFamily;

    public final long lineHeight;

    public final boolean underline;

    public final long letterSpacing;

    public final long color;

    public final PaddingValues padding;

    public final float spacing;

    public final long background;

    public final float elevation;

    public final float radius;

    public final long border;

    public final RoundedCornerShape arrangement;

    public final Function0<Unit> onClick;

    public final Modifier modifier;

    public final long contentColor;

    public final long disabledColor;

    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    public final BroadcastSnoKeyFunction keyFunction;

    /**
     * The three changed words are flag sets captured from the original call. Invoke passes each
     * one through updateChangedFlags before calling ArchButton.
     */
    public final int changed;

    public final int changed1;

    public final int changed2;

    /**
     * Parameter names differ from field names: summaryStroke goes to lineHeight, minWidth to
     * radius, and so on. When adding or reordering arguments, keep the constructor order, the
     * field order and the ArchButton argument list in step.
     */
    public TextStyleInvoker(String label, long textSize, boolean bold, boolean italic, TextStyle style, long summaryStroke,boolean animateStroke, long initialBackRadius, long backRadius, PaddingValues contentPadding, float expandedLabelMinHeight, long backgroundColor, float tabHeight, float minWidth, long indicatorColor, RoundedCornerShape horizontalArrangement, Function0<Unit> onClick, Modifier modifier, long shapeCornerBackground,long hasStroke,androidx.compose.ui.graphics.vector.ImageVector clearPainter,BroadcastSnoKeyFunction keyFunction,int changed,int changed1,int changed2) {
        this.text = label;
        this.textSize = textSize;
        this.bold = bold;
        this.italic = italic;
        this.fontFamily = style;
        this.lineHeight = summaryStroke;
        this.underline = animateStroke;
        this.letterSpacing = initialBackRadius;
        this.color = backRadius;
        this.padding = contentPadding;
        this.spacing = expandedLabelMinHeight;
        this.background = backgroundColor;
        this.elevation = tabHeight;
        this.radius = minWidth;
        this.border = indicatorColor;
        this.arrangement = horizontalArrangement;
        this.onClick = onClick;
        this.modifier= modifier;
        this.contentColor = shapeCornerBackground;
        this.disabledColor = hasStroke;
        this.icon = clearPainter;
        this.keyFunction=keyFunction;
        this.changed=changed;
        this.changed1=changed1;
        this.changed2=changed2;

    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer. p1's value is ignored, but a null or non-Integer p1
        // still throws before ArchButton runs.
        Composer composer=(Composer)p0;
        ((Integer)p1).intValue();
        // Only the first flag word is ORed with 1 before conversion. The second and third go
        // through updateChangedFlags unchanged.
        int changed=RecomposeScopeImplKt.updateChangedFlags(this.changed|1);
        int changed12=RecomposeScopeImplKt.updateChangedFlags(changed1);
        int changed22=RecomposeScopeImplKt.updateChangedFlags(changed2);
        // The Composer comes after the twenty-two arguments and before the three converted flag
        // words, matching ArchButton's parameter order.
        ArchButtonKt.ArchButton(text,textSize,bold,italic,fontFamily,lineHeight,underline,letterSpacing,color,padding,spacing,background,elevation,radius,border,arrangement,onClick,modifier,contentColor,disabledColor,icon,keyFunction,composer,changed,changed12,changed22);
        return Unit.INSTANCE;
    }
}
