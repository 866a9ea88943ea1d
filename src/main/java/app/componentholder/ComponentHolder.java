package app.componentholder;

import dagger.hilt.internal.GeneratedComponent;

/**
 * A component itself: ComponentLookup stops unwrapping at an object of this type.
 */
public interface ComponentHolder extends GeneratedComponent {
}
