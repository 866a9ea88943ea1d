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
}
