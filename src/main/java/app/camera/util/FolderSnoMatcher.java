/*
 * Predicate that is true when an item, cast to Folder, has the same sno as the captured folder.
 */
package app.camera.util;

import com.meltatec.feature.ably.domain.dto.folder.Folder;

import kotlin.jvm.functions.Function1;

public final class FolderSnoMatcher implements Function1 {
	public final Folder folder;

	public FolderSnoMatcher(Folder folder) {
		this.folder = folder;
	}

	@Override
	public final Object invoke(Object item) {
		// An item that is not a Folder makes the cast throw ClassCastException.
		return ((Folder) item).getSno() == folder.getSno();
	}
}
