/*
 * Recomposition entry shared by two screens, with the screen chosen by the int stored in
 * $platform. A value of 0 re-runs EmailVerificationInfoScreen, and any other value re-runs
 * GoodsSelectScreen. The two Object fields are cast differently in each branch, so the values a
 * caller passes must match the branch that $platform selects. In both branches the Function0 and
 * the Modifier follow the two cast values, the composer is passed through, the flags are
 * updateChangedFlags(1), and the result is Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.goodsselect2.GoodsSelectScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import channel.SignChannel;
import story.editor.StoryGoodsViewModel;
import verification.MaskableEmail;

public final class DualContentLambda implements Function2 {
    public final Object $flowCaptcha;
    public final Object $flowResetPassword;
    public final Function0 $modifier;
    public final int $platform;
    public final Modifier $verification;

    public DualContentLambda(Object obj, Object obj2, Function0 function0, Modifier modifier, int i2, int i3) {
        // Only the last constructor int selects the branch; for example, 0 picks the email screen
        // and 1 picks the goods screen.
        this.$platform = i3;
        this.$flowCaptcha = obj;
        this.$flowResetPassword = obj2;
        this.$modifier = function0;
        this.$verification = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$platform) {
            case 0:
                // Branch 0 expects a MaskableEmail first and a SignChannel second; values of any
                // other type throw ClassCastException.
                MaskableEmail maskableEmail = (MaskableEmail) this.$flowCaptcha;
                SignChannel signChannel = (SignChannel) this.$flowResetPassword;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EmailVerificationInfoScreenKt.EmailVerificationInfoScreen(maskableEmail, signChannel, this.$modifier, this.$verification, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                StoryGoodsViewModel storyGoodsViewModel = (StoryGoodsViewModel) this.$flowCaptcha;
                Function1 function1 = (Function1) this.$flowResetPassword;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                GoodsSelectScreenKt.GoodsSelectScreen(storyGoodsViewModel, function1, this.$modifier, this.$verification, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
