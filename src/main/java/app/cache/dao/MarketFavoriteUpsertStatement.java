package app.cache.dao;

import market.MarketFavorite2;

public final class MarketFavoriteUpsertStatement extends b8.k_2<MarketFavorite2> {
    @Override // b8.k_2
    public String b() {
        // On a constraint conflict the existing row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `CacheMarketFavorite` (`marketSno`,`isFavorite`) VALUES (?,?)";
    }

    public MarketFavoriteUpsertStatement(b8.t_2 database) {
        super(database);
    }

    @Override // b8.k_2
    public void d(g8.f_2 statement, MarketFavorite2 marketFavorite2) {
        statement.P(1, marketFavorite2.marketSno);
        // true binds 1, false binds 0.
        statement.P(2, marketFavorite2.isFavorite ? 1L : 0L);
    }
}
