package video.faceswap.eventmodel

/**
 * EventBus event: the screens above MainActivity close and it shows the mine tab.
 */
class BackHomeEvent
