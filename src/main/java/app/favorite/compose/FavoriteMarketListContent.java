package app.favorite.compose;

import com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

public final class FavoriteMarketListContent implements Function2 {

    public final FavoriteMarketListViewModel viewModel;

    public final Modifier modifier;

    public FavoriteMarketListContent(FavoriteMarketListViewModel favoriteMarketListViewModel, Modifier modifier, int changed) {
        this.viewModel = favoriteMarketListViewModel;
        this.modifier = modifier;
    }

    /**
     * The second argument must be a non-null Integer, or the cast throws, and its value is
     * ignored. The call always passes the fixed value 9 through m2_2.a.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        FavoriteMarketListScreenKt.FavoriteMarketListScreen(this.viewModel, this.modifier, composer, m2_2.a(9));
        return Unit.INSTANCE;
    }
}
