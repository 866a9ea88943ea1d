/*
 * Fans out each notification to every registered listener in turn, awaiting each suspend call
 * before starting the next.
 */
package routing

class RoadDispatcher(val roads: Set<RoadListener>) {

    interface RoadListener {
        suspend fun handle(type: String, id: String)
        suspend fun handleSingle(id: String)
    }

    suspend fun notifyListeners(type: String, id: String) {
        roads.forEach { it.handle(type, id) }
    }

    suspend fun notifyListenersSingle(id: String) {
        roads.forEach { it.handleSingle(id) }
    }

}
