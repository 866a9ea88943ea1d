/*
 * Handles a pull-to-refresh. It increments the mapper's refreshCount, tracks REFRESH_SCREEN with
 * action PULL and the optional title text, calls reset on the view model, then runs onDone if one
 * was given.
 */
package app.component.screen;

import android.text.Html;

import java.util.Map;

import app.assembly.ComponentScreenViewModel;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PullToRefreshAction implements Function0 {
	public final Function0 viewModelProvider;
	public final String title;
	public final Function0 onDone;

	public PullToRefreshAction(Function0 viewModelProvider, String title, Function0 onDone) {
		this.viewModelProvider = viewModelProvider;
		this.title = title;
		this.onDone = onDone;
	}

	@Override
	public final Object invoke() {
		ComponentScreenViewModel viewModel = (ComponentScreenViewModel) viewModelProvider.invoke();
		// The counter goes up on every pull, even when the title is null or blank.
		viewModel.mapper.refreshCount++;
		Map params = MapsKt.mutableMapOf(AnalyticsParam.ACTION.withValue("PULL"));
		String titleText = this.title;
		if (titleText != null) {
			// The title may contain HTML markup; only its plain text is tracked.
			String s = StringsKt.trim(Html.fromHtml(titleText, 0).toString()).toString();
			// A title that is empty or only whitespace after trimming adds no PULL_TO_REFRESH_TEXT
			// entry.
			if (s.length() > 0) {
				AnalyticsParam screenName = AnalyticsParam.SCREEN_NAME;
				params.put("PULL_TO_REFRESH_TEXT", s);
			}
		}
		// Default flags (39), no own-log extras.
		viewModel.getScreenContext().getRetainedState().trackEventObjectWithDefaults(AnalyticsEvent.REFRESH_SCREEN, 39, params, null);
		// This runs after the event has been tracked, so the event is sent before reset is called.
		viewModel.reset();
		Function0 done = this.onDone;
		// onDone is optional; when it is null the refresh ends after reset.
		if (done != null) {
			done.invoke();
		}
		return Unit.INSTANCE;
	}
}
