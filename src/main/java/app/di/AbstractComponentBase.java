package app.di;

import app.componentholder.ComponentMarker;
import viewmodel.ViewModelFactoryProvider;

/**
 * Joins ViewModelFactoryProvider.Factory with ComponentMarker; subclasses implement all factory methods.
 */
public abstract class AbstractComponentBase implements ViewModelFactoryProvider.Factory, ComponentMarker {
}
