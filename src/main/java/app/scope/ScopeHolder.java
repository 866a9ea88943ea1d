package app.scope;

import com.github.chrisbanes.photoview.OnViewDragListener;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds one PhotoView provider, fixed at construction.
 */
public final class ScopeHolder implements OnViewDragListener {
	public final PhotoView provider;

	public ScopeHolder(PhotoView provider) {
		this.provider = provider;
	}

	/** A drag lets the pager take over at the edge only while the photo is not zoomed. */
	@Override
	public final void onDrag(float dx, float dy) {
		provider.setAllowParentInterceptOnEdge(provider.getScale() == 1.0f);
	}
}
