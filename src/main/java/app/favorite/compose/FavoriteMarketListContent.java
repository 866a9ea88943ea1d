package app.favorite.compose;

import com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FavoriteMarketListContent implements Function2 {

    public final FavoriteMarketListViewModel viewModel;

    public final Modifier modifier;

    public FavoriteMarketListContent(FavoriteMarketListViewModel favoriteMarketListViewModel, Modifier modifier, int changed) {
        this.viewModel = favoriteMarketListViewModel;
        this.modifier = modifier;
    }

    /**
     * The second argument must be a non-null Integer, or the cast throws, and its value is
     * ignored. The call always passes the fixed value 9 through RecomposeScopeImplKt.updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        FavoriteMarketListScreenKt.FavoriteMarketListScreen(this.viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
