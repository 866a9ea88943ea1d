package app.filter.ui

// Gives no content type for any item.
public object NullResultLambda : (Any?) -> Any? {
      /**
       * Ignores its argument. As a lazy-list contentType, null puts every item in one reuse pool.
       */
      override  public operator fun invoke(item: Any?): Any? = null
    }
