package app.search.ui

class BooleanFalseCallback(val callback: (Boolean) -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        // Always passes false. This callback never receives true from here.
        callback(false)
    }
}
