/*
 * Captures every argument of one FolderDetailScreen call and repeats the call each time invoke
 * gets a Composer. These are six Function0 callbacks, five typed state objects, a
 * FolderDetailActions, a retry Function0 and a Modifier. The values are fixed at construction and
 * passed by position in field order, so FolderDetailScreen receives them exactly as the
 * constructor got them.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.delivery2.CategoryFilterViewModel;
import app.delivery2.FolderCoverViewModel;
import app.delivery2.FolderDescriptorViewModel;
import app.delivery2.FolderEditViewModel;
import app.delivery2.SortFilterViewModelDelegator;
import app.folder2.FolderDetailActions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenComposeLambda implements Function2 {
    /**
     * The six Function0 fields fill FolderDetailScreen's first six parameters in declaration
     * order; because they share one type, swapping two still compiles but sends each callback to
     * the wrong parameter.
     */
    public final Function0 itemsProvider;
    public final Function0 countProvider;
    public final Function0 selectedProvider;
    public final Function0 titleProvider;
    public final Function0 onSelect;
    public final Function0 onReset;
    /**
     * Several field names do not match their types, such as priceState holding a
     * SortFilterViewModelDelegator, so match these by position against FolderDetailScreen, not by
     * name.
     */
    public final FolderCoverViewModel filterState;
    public final FolderEditViewModel featureFlags;
    public final CategoryFilterViewModel categoryState;
    public final SortFilterViewModelDelegator priceState;
    public final FolderDescriptorViewModel sortState;
    public final FolderDetailActions screenOptions;
    public final Function0 onRetry;
    public final Modifier modifier;

    public ScreenComposeLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, FolderCoverViewModel folderCoverViewModel, FolderEditViewModel folderEditViewModel, CategoryFilterViewModel categoryFilterViewModel, SortFilterViewModelDelegator sortFilterViewModelDelegator, FolderDescriptorViewModel folderDescriptorViewModel, FolderDetailActions folderDetailActions, Function0 function07, Modifier modifier, int i) {
        this.itemsProvider = function0;
        this.countProvider = function02;
        this.selectedProvider = function03;
        this.titleProvider = function04;
        this.onSelect = function05;
        this.onReset = function06;
        this.filterState = folderCoverViewModel;
        this.featureFlags = folderEditViewModel;
        this.categoryState = categoryFilterViewModel;
        this.priceState = sortFilterViewModelDelegator;
        this.sortState = folderDescriptorViewModel;
        this.screenOptions = folderDetailActions;
        this.onRetry = function07;
        this.modifier = modifier;
    }

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw
     * ClassCastException. Flags are always RecomposeScopeImplKt.updateChangedFlags(27649), never taken from the second
     * argument, so every call passes the same value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The fourteen captured values go first, then the Composer, then the fixed flags. Adding a
        // parameter to FolderDetailScreen means adding a field, a constructor parameter and an
        // argument here, all in the same slot.
        FolderDetailScreenKt.FolderDetailScreen(this.itemsProvider, this.countProvider, this.selectedProvider, this.titleProvider, this.onSelect, this.onReset, this.filterState, this.featureFlags, this.categoryState, this.priceState, this.sortState, this.screenOptions, this.onRetry, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(27649));
        return Unit.INSTANCE;
    }
}
