package video.faceswap.eventmodel

/**
 * EventBus event: MainActivity shows the home tab.
 */
class GoHomePage
