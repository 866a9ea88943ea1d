/*
 * Registers six named actions under the group name "Navigation", each forwarding to the matching
 * injected callback. Actions that take parameters read string values from the incoming data by key
 * and pass them positionally, while close and fallbackToNativeList ignore any data.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.ext.aoToValueStringOrNull

import co.vellezo.offerwall.web.AOBridgeGroup
import co.vellezo.offerwall.web.ext.aoToValueString

/**
 * A concrete [AOBridgeGroup] that provides the standard "Navigation" actions.
 */
internal class NavigationBridgeGroup(
	close: FinishActivityAction,
	openExternal: NavigateExternalLambda,
	openViewUrl: ProcessViewUrlLambda,
	fallbackToNativeList: FallbackToNativeLambda,
	openInAppBrowser: OpenInAppBrowserAction,
	openWebViewUrl: OpenWebViewAction
) : AOBridgeGroup() {

	/**
	 * Constructor arguments are kept as public properties, which the registered lambdas below
	 * call.
	 */
	val closeAction = close
	val openExternalAction = openExternal
	val openViewUrlAction = openViewUrl
	val fallbackAction = fallbackToNativeList
	val openInAppBrowserAction = openInAppBrowser
	val openWebViewUrlAction = openWebViewUrl

	override val name: String = "Navigation"

	init {
		registerUnitAction("close") {
			closeAction()
		}

		// packageName is read with the OrNull variant, so it may be absent, whereas url uses
		// aoToValueString.
		registerUnitActionRequireParams("openExternal") { _, data ->
			openExternalAction(data.aoToValueString("url"), data.aoToValueStringOrNull("packageName"))
		}

		registerUnitActionRequireParams("openViewUrl") { _, data ->
			openViewUrlAction(data.aoToValueString("viewUrl"), data.aoToValueString("from"))
		}

		registerUnitAction("fallbackToNativeList") {
			fallbackAction()
		}

		registerUnitActionRequireParams("openInAppBrowser") { _, data ->
			openInAppBrowserAction(data.aoToValueString("url"), data.aoToValueString("title"))
		}

		// The key read here is viewUrl, the same key openViewUrl reads, not url.
		registerUnitActionRequireParams("openWebViewUrl") { _, data ->
			val url = data.aoToValueString("viewUrl")
			openWebViewUrlAction(url)
		}
	}

}
