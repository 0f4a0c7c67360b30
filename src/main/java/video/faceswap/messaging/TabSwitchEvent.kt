package video.faceswap.messaging

/**
 * Sticky EventBus event from a push message: type 1 opens the mine tab, 2 the upload tab.
 */
class TabSwitchEvent(val type: Int)
