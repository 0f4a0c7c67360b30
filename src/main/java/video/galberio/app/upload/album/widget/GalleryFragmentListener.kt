package video.galberio.app.upload.album.widget

/**
 * Click on a grid video: the video and where the click came from (3 = the grid).
 */
typealias GalleryFragmentListener = (LocalVideo, Int) -> Unit
