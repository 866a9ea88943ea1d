/*
 * Records a folder-click analytics event each time it is invoked, through the tracker bound to the
 * host's retained screen state.
 */
package affiliate.viewmodel;

import com.meltatec.feature.ably.domain.dto.folder.Folder;

import analytics3.CompositeTracker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
public final class FolderClickAction implements Function0 {

  public FolderClickAction(FenbeRiaViewModel host, Folder folder) {
    this.host = host;
    this.folder = folder;
  }

  @Override
  public final Object invoke() {
    // The event carries two parameters: the folder's sno converted to a string, and a landing
    // source fixed to TOAST.
    CompositeTracker.track(
        this.host.screenContext.retainedState,
        AnalyticsEvent.CLICK_FOLDER,
        0,
        MapsKt.mapOf(
            new Pair[] {
                AnalyticsParam.FOLDER_SNO.to(String.valueOf(folder.getSno())),
                AnalyticsParam.LANDING_FROM.to("TOAST")
            }),
        null,
        10);
    return Unit.INSTANCE;
  }

  public final FenbeRiaViewModel host;
  public final Folder folder;
}
