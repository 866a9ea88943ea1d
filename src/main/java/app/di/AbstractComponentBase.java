package app.di;

import app.componentholder.ComponentMarker;
import app.viewmodel.ViewModelFactories;

/**
 * Joins ViewModelFactories.Factory with ComponentMarker; subclasses implement all factory methods.
 */
public abstract class AbstractComponentBase implements ViewModelFactories.Factory, ComponentMarker {
}
