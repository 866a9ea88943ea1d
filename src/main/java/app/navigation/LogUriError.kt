package app.navigation

import java.net.URISyntaxException

class LogUriError : (URISyntaxException) -> Unit {
    override fun invoke(e: URISyntaxException) = ed0.a_2.a.e(e)
}
