package app.live.ui

/** State of the broadcaster's camera stream: idle, connecting, streaming, cut off, or released with the screen. */
enum class ConnectionStatus { IDLE, CONNECTING, STREAMING, DISCONNECTED, RELEASED }
