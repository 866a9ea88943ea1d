/*
 * Captures every argument ShortformVideoContent needs apart from the Composer and changed flags,
 * so a Compose host can draw one short-form video item later by invoking this with a Composer. The
 * constructor and the call share one argument order. The final int is forwarded as the last
 * argument, after the flags.
 */
package ixmerio.ui;

import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.playback.VideoChildParent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsItemContentLambda implements Function2 {
    public final String brandName;
    public final String activity;
    public final int composable;
    public final boolean delta;
    public final Function1 deps;
    public final Function1 discordErrors;
    public final Function0 expect;
    public final String image;
    public final LoggableGoodsItem key;
    public final Function0 length;
    public final Function0 measure;
    public final Modifier name;
    public final int itemPosition;
    public final VideoChildParent videoParent;
    public final int width;

    /**
     * Fields take the constructor arguments in order, except that the int after videoChildParent
     * is not kept; the last int goes to width.
     */
    public GoodsItemContentLambda(String str, String str2, String str3, int i, int i2, LoggableGoodsItem loggableGoodsItem, boolean z, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Modifier modifier, VideoChildParent videoChildParent, int i3, int i4) {
        this.activity = str;
        this.image = str2;
        this.brandName = str3;
        this.composable = i;
        this.itemPosition = i2;
        this.key = loggableGoodsItem;
        this.delta = z;
        this.length = function0;
        this.discordErrors = function1;
        this.deps = function12;
        this.expect = function02;
        this.measure = function03;
        this.name = modifier;
        this.videoParent = videoChildParent;
        this.width = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow constructor order: three strings, two ints, the goods item, the flag,
        // five callbacks, the modifier and the video parent. Then come the Composer, the fixed
        // flags updateChangedFlags(1), and width last.
        GoodsOverlayKt.ShortformVideoContent(this.activity, this.image, this.brandName, this.composable, this.itemPosition, this.key, this.delta, this.length, this.discordErrors, this.deps, this.expect, this.measure, this.name, this.videoParent, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.width);
        return Unit.INSTANCE;
    }
}
