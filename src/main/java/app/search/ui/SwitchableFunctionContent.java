/*
 * The name field picks whether invoke renders PopularQuerySection or TermsAgreementScreen, both
 * with the stored Modifier and flags fixed at updateChangedFlags(1). The three leading fields are
 * reused with different types per branch and are cast back in invoke.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.signup.TermsAgreementScreenKt;
import search.PopularSearchTagListUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableFunctionContent implements Function2 {
    public final int name;
    /**
     * A PopularSearchTagListUiState when name is 0 and a Function0 otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object $sheetContent;
    /**
     * Typed as the general kotlin.Function, it is cast to Function1 in the 0 branch and to
     * Function0 in the other.
     */
    public final Function $selectedRank;
    /**
     * Cast to Function2 when name is 0 and to Function0 otherwise.
     */
    public final Function $viewModel;
    public final Modifier $modifier;

    public SwitchableFunctionContent(Object sheetContent, Function selectedRank, Function viewModel, Modifier modifier, int changed, int name) {
        this.name = name;
        this.$sheetContent = sheetContent;
        this.$selectedRank = selectedRank;
        this.$viewModel = viewModel;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.name) {
            case 0: {
                PopularQueryUi.PopularQuerySection(((PopularSearchTagListUiState)this.$sheetContent), ((Function1)this.$selectedRank), ((Function2)this.$viewModel), this.$modifier, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                TermsAgreementScreenKt.TermsAgreementScreen(((Function0)this.$sheetContent), ((Function0)this.$selectedRank), ((Function0)this.$viewModel), this.$modifier, ((Composer)composer), RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
