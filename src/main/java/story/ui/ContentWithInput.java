/*
 * Compose callback that calls StoryContentTagList with the captured list, input value, two
 * callbacks and modifier.
 */
package story.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ContentWithInput implements Function2 {
    public final List items;
    public final Object input;
    public final Function2 onChange;
    public final Function2 onSubmit;
    public final Modifier modifier;

    public ContentWithInput(List items, Object input, Function2 onChange, Function2 onSubmit, Modifier modifier, int flags) {
        this.items=items;
        this.input=input;
        this.onChange=onChange;
        this.onSubmit=onSubmit;
        this.modifier=modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer. p1 is unboxed only for its type check, and its value is ignored.
        Composer composer=(Composer)p0;
        ((Integer)p1).intValue();
        // The flags are rebuilt from the constant 1 on each call rather than from any captured
        // value.
        int changed=RecomposeScopeImplKt.updateChangedFlags(1);
        StoryContentTagChipsKt.StoryContentTagList(items,input,onChange,onSubmit,modifier,composer,changed);
        return Unit.INSTANCE;
    }
}
