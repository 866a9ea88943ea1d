package app.cache.dao;

public final class MarketFavoriteSetFavoriteStatement extends b8.a0_2 {
    @Override // b8.a0_2
    public String b() {
        // Changes existing rows only; an absent marketSno adds nothing.
        return "UPDATE CacheMarketFavorite SET isFavorite=? WHERE marketSno=?";
    }

    public MarketFavoriteSetFavoriteStatement(b8.t_2 database) {
        super(database);
    }
}
