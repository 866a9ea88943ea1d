package app.cache.dao;

public final class FolderDeleteAllStatement extends b8.a0_2 {
    @Override // b8.a0_2
    public String b() {
        // No WHERE clause and no parameters, so every CacheFolder row goes.
        return "DELETE FROM CacheFolder";
    }

    public FolderDeleteAllStatement(b8.t_2 database) {
        super(database);
    }
}
