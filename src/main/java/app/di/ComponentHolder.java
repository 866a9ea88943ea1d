package app.di;

/**
 * Pairs the app graph with the app-scope component; both references are fixed after construction.
 */
public final class ComponentHolder {
    public final AppComponent graph;
    public final AppScopeComponent module;

    public ComponentHolder(AppComponent graph, AppScopeComponent module) {
        this.graph = graph;
        this.module = module;
    }
}
