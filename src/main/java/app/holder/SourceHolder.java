/*
 * Keeps a reference to the component application passed in at construction.
 */
package app.holder;

import app.di.ComponentApplication;

public final class SourceHolder {
    public final ComponentApplication source;

    public SourceHolder(ComponentApplication source) {
        this.source = source;
    }
}
