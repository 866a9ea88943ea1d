package app.cache.dao;

import market.MarketFavorite2;

public final class MarketFavoriteUpdateStatement extends b8.j_2<MarketFavorite2> {
    @Override // b8.j_2
    public String b() {
        // marketSno is bound at 1 and 3, so the matched row keeps its key and only isFavorite
        // changes.
        return "UPDATE `CacheMarketFavorite` SET `marketSno` = ?,`isFavorite` = ? WHERE `marketSno` = ?";
    }

    public MarketFavoriteUpdateStatement(b8.t_2 database) {
        super(database);
    }

    @Override // b8.j_2
    public void d(g8.f_2 statement, MarketFavorite2 marketFavorite2) {
        statement.P(1, marketFavorite2.marketSno);
        statement.P(2, marketFavorite2.isFavorite ? 1L : 0L);
        statement.P(3, marketFavorite2.marketSno);
    }
}
