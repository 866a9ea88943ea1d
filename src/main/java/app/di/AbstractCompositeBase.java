/*
 * Groups eleven interfaces, among them ApplicationInitializer, IconProvider, WidgetActionHost and
 * ComponentMarker, under one abstract class with no members of its own.
 * ComponentApplication.onCreate casts its component to ApplicationInitializer, which is one of the
 * contracts a subclass must fulfil.
 */
package app.di;

import app.analytics6.AnalyticsInitializerCallback;
import app.componentholder.ComponentMarker;
import app.context.ContextChecker;
import app.hilt.bridge.ComponentEntryPoints;
import app.hilt.bridge.ServiceComponentProvider;
import app.icon.IconProvider;
import app.widget.action.WidgetActionHost;
import obtatro.ObtaTroHost;
import billing.FailedPurchaseHandler;
import experiment.ExperimentDependencies;

public abstract class AbstractCompositeBase implements ExperimentDependencies, FailedPurchaseHandler, ApplicationInitializer, AnalyticsInitializerCallback, IconProvider, WidgetActionHost, ObtaTroHost, ContextChecker.Check, ComponentEntryPoints.Lookup, ServiceComponentProvider.ServiceComponentEntryPoint, ComponentMarker {
}
