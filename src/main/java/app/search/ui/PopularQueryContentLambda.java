/*
 * Two constructors let one class render either a popular query or the mobile verification screen;
 * each sets $r8$classId to 0 or 1, and invoke switches on it. The $item and $onClick fields are
 * shared by both branches and hold different types in each, so invoke casts them back.
 */
package app.search.ui;

import com.meltatec.feature.ably.domain.dto.SearchKeyword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.ui.MobileVerificationScreenKt;
import app.signup2.VerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopularQueryContentLambda implements Function2 {
    /**
     * Fixed by the constructor: 0 for the popular-query constructor and 1 for the
     * VerificationViewModel one; any non-zero value takes the default branch.
     */
    public final int $r8$classId;
    public final Object $item;
    public final Modifier $modifier;
    public final Object $onClick;

    /**
     * The androidx.compose.foundation.layout.PaddingValues argument is stored in $onClick, and the 0 branch casts it back.
     */
    public PopularQueryContentLambda(SearchKeyword.Popular.Query item, Modifier modifier, androidx.compose.foundation.layout.PaddingValues scope, int changed) {
        this.$r8$classId = 0;
        this.$item = item;
        this.$modifier = modifier;
        this.$onClick = scope;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.$r8$classId) {
            case 0: {
                PopularQueryUi.PopularQueryContent(((SearchKeyword.Popular.Query)this.$item), this.$modifier, ((androidx.compose.foundation.layout.PaddingValues)this.$onClick), ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // This branch passes the constant 0x9 through updateChangedFlags, while the
                // popular-query branch passes 1.
                MobileVerificationScreenKt.MobileVerificationScreen(((VerificationViewModel)this.$item), ((String)this.$onClick), this.$modifier, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(0x9));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the view model in $item and the String in $onClick, matching the casts in the default
     * branch of invoke.
     */
    public PopularQueryContentLambda(VerificationViewModel viewModel, String sheetContent, Modifier modifier, int changed) {
        this.$r8$classId = 1;
        this.$item = viewModel;
        this.$onClick = sheetContent;
        this.$modifier = modifier;
    }
}
