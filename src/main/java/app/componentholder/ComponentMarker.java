package app.componentholder;

/**
 * Marks the hand-written components (application, retained, activity, fragment, service).
 */
public interface ComponentMarker extends ComponentHolder {
}
