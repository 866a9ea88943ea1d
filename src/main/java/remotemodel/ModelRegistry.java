/*
 * Collects model backends from a set of entries into a map keyed by model class.
 */
package remotemodel;

import java.util.HashMap;
import java.util.Set;

import modelbackend.ModelBackend;

public final class ModelRegistry {

  public final HashMap<Class<? extends RemoteModel>, ModelBackend> entries = new HashMap<>();

  public ModelRegistry(Set<ModelEntry> modelEntries) {
    for (ModelEntry modelEntry : modelEntries) {
      modelEntry.getClass();
      // Each entry's backend is stored under RemoteModel.class; getClass is there only to throw on
      // a null entry.
      entries.put(RemoteModel.class, modelEntry.backend);
    }
  }

  public static final class ModelEntry {

    public final ModelBackend backend;

    public ModelEntry(ModelBackend backend) {
      this.backend = backend;
    }
  }
}
