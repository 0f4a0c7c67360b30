package video.galberio.gallery.mvvm.ablum

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.r_2

import com.galberio.module_framework.base.BaseApplication
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.ext.util.dpToPx

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import item.ListItem

import media.AlbumHeadItem
import media.PagingItem

import video.galberio.app.R

@r_2
class ImagePagingSource(
    private val imageLoader: ImageAlbumLoader,
    private val imageRecentDemoLoader: ImageRecentDemoLoader
) : PagingSource<Int, ListItem>() {

    /**
     * Row offset into the current album. It is reset on every page-0 load and advanced after each
     * later page, so album pages must load in order.
     */
    private var offset = 0

    /**
     * Returning null makes every refresh restart at key 0, which rebuilds the header block and
     * resets offset.
     */
    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> {
        val currentPage = params.key ?: 0
        return try {
            val resultItems = withContext(Dispatchers.c()) {
                val result = ArrayList<ListItem>()
                // Page 0 holds only the recent/demo block and the album header; album images start
                // at page 1.
                if (currentPage == 0) {
                    offset = 0
                    result.addAll(imageRecentDemoLoader.loadRecentDemo())
                    val albumName = stringOf(R.string.txt_photos)
                    result.add(AlbumHeadItem(albumName, dpToPx(20)))
                    if (ImageAlbumLoader.albumId == Album.ALL) {
                        result.add(PagingItem())
                    }
                } else {
                    val currentAlbumPageImages: List<ListItem> = ImageAlbumLoader.loadCurrentAlbum(
                        offset, params.loadSize
                    )
                    // Advances by the requested size, not by the number of items returned.
                    offset += params.loadSize

                    result.addAll(currentAlbumPageImages)
                }
                result
            }
            LoadResult.Page(
                data = resultItems,
                prevKey = if (currentPage > 0) {
                    currentPage - 1
                } else {
                    null
                },
                nextKey = if (resultItems.isNotEmpty()) {
                    currentPage + 1
                } else {
                    null
                }
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
