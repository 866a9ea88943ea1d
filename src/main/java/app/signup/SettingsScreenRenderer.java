/*
 * Packs the twenty arguments of SignUpScreen.SignUpScreen into a Kotlin Function2, so the sign-up
 * screen can be composed again from only a Composer. The constructor copies each value into a
 * final field, and invoke hands them all back in constructor order, followed by the Composer and
 * fresh flags. Nothing is computed here; the screen's behaviour lives entirely in SignUpScreen.
 */
package app.signup;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.signup2.SignUpViewModel;

import app.verification.AccountModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import screens.AccountDetails;

public final class SettingsScreenRenderer implements Function2 {
    /**
     * Several field names suggest flags or callbacks but hold other types: isLoading holds a Date,
     * onDismiss a boolean, action a Modifier and value the SignUpViewModel. Only their position in
     * the SignUpScreen call decides their meaning.
     */
    public final boolean $accountDetails;
    public final Modifier $action;
    public final boolean $contentType;
    public final boolean $isChecked;
    public final AccountModel.LicenseAgreementState $isEnabled;
    public final AccountDetails $isExpanded;
    public final Date $isLoading;
    public final boolean $isSelected;
    public final boolean $isVisible;
    public final Function0 $onDetail;
    public final boolean $onDismiss;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final Function1 $onToggle;
    public final Function0 $settingsState;
    public final Function1 $shake;
    public final Function1 $showErrorDialog;
    public final Function0 $showSaveDialog;
    public final Function0 $showSnackbar;
    public final SignUpViewModel $value;

    /**
     * The six booleans are spread across the list, so swapping two of them would still compile but
     * would silently change what the screen receives. Keep this order in step with the
     * SignUpScreen call.
     */
    public SettingsScreenRenderer(boolean contentType, boolean isVisible, boolean isSelected, boolean isChecked, Date isLoading, boolean onDismiss, AccountModel.LicenseAgreementState isEnabled, boolean accountDetails, AccountDetails isExpanded, Function0 showSnackbar, Function1 onSelect, Function0 onRetry, Function1 showErrorDialog, Function0 showSaveDialog, Function1 onToggle, Function0 settingsState, Function1 shake, SignUpViewModel value, Function0 onDetail, Modifier action, int changed) {
        this.$contentType = contentType;
        this.$isVisible = isVisible;
        this.$isSelected = isSelected;
        this.$isChecked = isChecked;
        // The Date reference is kept as given, so any later change made to that same Date object
        // shows up in the next replay.
        this.$isLoading = isLoading;
        this.$onDismiss = onDismiss;
        this.$isEnabled = isEnabled;
        this.$accountDetails = accountDetails;
        this.$isExpanded = isExpanded;
        this.$showSnackbar = showSnackbar;
        this.$onSelect = onSelect;
        this.$onRetry = onRetry;
        this.$showErrorDialog = showErrorDialog;
        this.$showSaveDialog = showSaveDialog;
        this.$onToggle = onToggle;
        this.$settingsState = settingsState;
        this.$shake = shake;
        this.$value = value;
        this.$onDetail = onDetail;
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // p2 is only checked for null. SignUpScreen always receives RecomposeScopeImplKt.updateChangedFlags(1), whatever integer
        // was passed in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The five Function0 and four Function1 values are also passed purely by position, so
        // callbacks of the same type can be swapped without a compile error.
        SignUpScreen.SignUpScreen(this.$contentType, this.$isVisible, this.$isSelected, this.$isChecked, this.$isLoading, this.$onDismiss, this.$isEnabled, this.$accountDetails, this.$isExpanded, this.$showSnackbar, this.$onSelect, this.$onRetry, this.$showErrorDialog, this.$showSaveDialog, this.$onToggle, this.$settingsState, this.$shake, this.$value, this.$onDetail, this.$action, composer, changed);
        // Unit.INSTANCE is the Kotlin Unit value that a Unit-returning Function2 must produce.
        return Unit.INSTANCE;
    }
}
