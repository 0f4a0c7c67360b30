/*
 * Loads videos page by page for Paging. Each load reads params.loadSize entries from
 * MediaImageLoader starting at offset, then advances offset by that size. Pages are keyed by a
 * counter that starts at 0.
 */
package video.galberio.app.upload.album.widget

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 分页查询实现
@ExperimentalPagingApi
class VideoPagingSource(private val imageLoader: MediaImageLoader) :
    PagingSource<Int, ItemCounter>() {
    private var offset: Int = 0
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemCounter> {
        val currentPage = params.key ?: 0
        return try {
            val list = withContext(Dispatchers.IO) {
                val entries = arrayListOf<ItemCounter>()

                val videoEntries: List<LocalVideo> = MediaImageLoader.loadCurrentAlbumImages(offset, params.loadSize) // load more data.
                // offset moves forward on every load, whatever the key, so loads of 10 and 10 read
                // from 0 and then 10, and the next load reads from 20.
                offset += params.loadSize

                entries.addAll(videoEntries)
                entries
            }

            LoadResult.Page(
                data = list,
                prevKey = if (currentPage > 0) {  currentPage - 1  } else null,
                nextKey = if (list.isNotEmpty()) { currentPage + 1 } else null
            )
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ItemCounter>): Int? = null
}
