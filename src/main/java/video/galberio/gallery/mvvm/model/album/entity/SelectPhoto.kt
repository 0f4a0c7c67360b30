package video.galberio.gallery.mvvm.model.album.entity

/**
 * The face photo picked in GalleryActivity, posted sticky for TemplateDetailActivity.
 */
class SelectPhoto(private val photoPath: String) {
    fun getPhotoPath(): String = photoPath
}
