/*
 * Carries an AppComponent, an AppScopeComponent and an ActivityComponent together; all three
 * references are final and set only in the constructor.
 */
package app.di;

public final class ComponentDependencies {
    public final AppComponent graph;
    public final AppScopeComponent module;
    public final ActivityComponent scope;

    public ComponentDependencies(AppComponent graph, AppScopeComponent module, ActivityComponent scope) {
        this.graph = graph;
        this.module = module;
        this.scope = scope;
    }
}
