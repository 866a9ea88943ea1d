package app.di;

/**
 * Where the singleton component provider reaches the application that the graph is built for.
 */
public interface ComponentHost {
    interface Accessor {
        ComponentApplication componentHolder();
    }
}
