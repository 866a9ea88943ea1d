/*
 * Abstract class with no members that joins ModuleRegistry and ComponentMarker for subclasses.
 */
package app.di;

import app.componentholder.ComponentMarker;
import app.module.ModuleRegistry;

public abstract class AbstractMarkerComponent implements ModuleRegistry, ComponentMarker {
}
