package app.hilt.bridge;

import android.app.Activity;

import app.componentholder.ComponentSource;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Builds and holds an activity's component, as Hilt's ActivityComponentManager does: the
 * activity-retained component lives in a view model of the activity (so it survives configuration
 * changes) and is made by the application component; the activity component is built from it once
 * per activity instance. The creation extras the activity's view models read are kept here.
 */
public final class ComponentManager extends ActivityComponentManager implements ComponentSource<Object> {

    /**
     * Implemented by the activity-retained component: the builder of the activity component.
     */
    public interface Builder extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder a();

        @Override
        default ActivityComponentBuilder activityComponentBuilder() {
            return a();
        }
    }

    public final CreationExtrasHolder creationExtrasHolder = new CreationExtrasHolder();

    public ComponentManager(Activity activity) {
        super(activity);
    }

    @Override
    public Object generatedComponent() {
        return super.generatedComponent();
    }

    /**
     * The creation extras of this activity's view models.
     */
    public CreationExtrasHolder extrasHolder() {
        return creationExtrasHolder;
    }

    public CreationExtrasHolder createExtrasHolder() {
        return extrasHolder();
    }

    public CreationExtrasHolder getExtrasHolder() {
        return extrasHolder();
    }

    public CreationExtrasHolder getCreationExtrasHolder() {
        return extrasHolder();
    }
}
