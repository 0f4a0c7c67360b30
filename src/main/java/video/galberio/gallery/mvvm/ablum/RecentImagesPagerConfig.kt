/*
 * Supplies a Paging configuration of PAGE_SIZE (100) items per page with placeholders enabled;
 * each pagingConfig call builds a new PagingConfig.
 */
package video.galberio.gallery.mvvm.ablum

import androidx.paging.PagingConfig

class RecentImagesPagerConfig(
    private val imageLoader: ImageAlbumLoader = ImageAlbumLoader,
    private val imageRecentDemoLoader: ImageRecentDemoLoader
) {
    companion object {
        const val PAGE_SIZE = 100
        const val INITIAL_PAGE = 1
    }

    fun pagingConfig(): PagingConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        enablePlaceholders = true
    )
}
