package app.factory

import s3.a_2

/**
 * It has no overrides, so every callback keeps the a_2 interface defaults.
 */
class NoOpNestedScrollConnection : a_2
