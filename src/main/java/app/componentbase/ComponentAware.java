package app.componentbase;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Marks the activity-retained component, which outlives configuration changes of its activity.
 */
public interface ComponentAware extends ActivityRetainedComponent {
}
