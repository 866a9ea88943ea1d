package livebroadcast

/** System back on the broadcaster (CalvaNoBroadcastActivity); its view model decides what it does. */
class BackPressedEvent
