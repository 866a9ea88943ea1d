/*
 * Abstract class with no members that joins ComponentAware, ComponentManager.Builder,
 * ComponentEntryPoints.Entry and ComponentMarker for subclasses.
 */
package app.di;

import app.componentbase.ComponentAware;
import app.componentholder.ComponentMarker;
import app.hilt.bridge.ComponentEntryPoints;
import app.hilt.bridge.ComponentManager;

public abstract class ComponentBase implements ComponentAware, ComponentManager.Builder, ComponentEntryPoints.Entry, ComponentMarker {}
