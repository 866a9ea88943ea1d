package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the app graph with the app-scope component; both references are fixed after construction.
 * It builds the activity component for one activity: activity(...) then build().
 */
public final class ComponentHolder implements ActivityComponentBuilder {
    public final AppComponent graph;
    public final AppScopeComponent module;
    public Activity activity;

    public ComponentHolder(AppComponent graph, AppScopeComponent module) {
        this.graph = graph;
        this.module = module;
    }

    @Override
    public ComponentHolder activity(Activity activity) {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * Builds the activity component, StartActivityComponent (the decompiled ActivityComponent stays
     * out of the build as its second copy).
     */
    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new StartActivityComponent(graph, module, activity);
    }
}
