package app.cache.dao;

import market.MarketFavorite2;

public final class MarketFavoriteInsertStatement extends b8.k_2<MarketFavorite2> {
    @Override // b8.k_2
    public String b() {
        // Plain INSERT: unlike the OR REPLACE variant, a constraint conflict does not overwrite
        // the existing row.
        return "INSERT INTO `CacheMarketFavorite` (`marketSno`,`isFavorite`) VALUES (?,?)";
    }

    public MarketFavoriteInsertStatement(b8.t_2 database) {
        super(database);
    }

    @Override // b8.k_2
    public void d(g8.f_2 statement, MarketFavorite2 marketFavorite2) {
        statement.P(1, marketFavorite2.marketSno);
        statement.P(2, marketFavorite2.isFavorite ? 1L : 0L);
    }
}
