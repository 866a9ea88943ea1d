/*
 * Stateless close listener that passes each closed preview to the static
 * IxmeRioShortformPreview$Companion$showPopup$3.onClosed handler.
 */
package cloud.ixmerio.sdk.shorts;

public final class PreviewCloseListener implements IxmeRioShortformPreview.OnCloseListener {
    public PreviewCloseListener() {
    }

    @Override
    public final void onClosed(IxmeRioShortformPreview ixmeRioShortformPreview) {
        IxmeRioShortformPreview$Companion$showPopup$3.onClosed(ixmeRioShortformPreview);
    }
}
