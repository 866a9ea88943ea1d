/*
 * Holds one AppComponent reference, set in the constructor and never reassigned.
 */
package app.di;

public final class ApplicationHolder {
    public final AppComponent graph;

    public ApplicationHolder(AppComponent graph) {
        this.graph = graph;
    }
}
