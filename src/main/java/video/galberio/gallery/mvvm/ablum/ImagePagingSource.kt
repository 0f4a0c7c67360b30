/*
 * Supplies rows for a paging gallery list. Key 0 yields a header of recent and demo photos, a
 * title and, for the all-photos album, a PagingFactory row. Each later key yields the next slice
 * of the current album, read on the IO dispatcher and located by the shared offset field rather
 * than by the key.
 */
package video.galberio.gallery.mvvm.ablum

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.ExperimentalPagingApi

import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.ext.util.dpToPx

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import video.galberio.app.upload.album.widget.ItemCounter

import media.PagingFactory
import video.galberio.app.upload.album.widget.TitleItem

import video.galberio.app.R

@ExperimentalPagingApi
class ImagePagingSource(
    private val imageLoader: ImageAlbumLoader,
    private val imageRecentDemoLoader: ImageRecentDemoLoader
) : PagingSource<Int, ItemCounter>() {

    /**
     * This is the row position in the current album for the next slice. It is reset on key 0 and
     * moved forward after each slice.
     */
    private var offset = 0

    /**
     * Returning null makes every refresh start again from key 0, which rebuilds the header and
     * resets offset.
     */
    override fun getRefreshKey(state: PagingState<Int, ItemCounter>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemCounter> {
        val currentPage = params.key ?: 0
        return try {
            val resultItems = withContext(Dispatchers.IO) {
                val result = ArrayList<ItemCounter>()
                if (currentPage == 0) {
                    offset = 0
                    result.addAll(imageRecentDemoLoader.loadRecentDemo())
                    val albumName = stringOf(R.string.txt_photos)
                    result.add(TitleItem(albumName, dpToPx(20)))
                    if (ImageAlbumLoader.albumId == Album.ALL_ALBUM_ID) {
                        result.add(PagingFactory())
                    }
                } else {
                    val currentAlbumPageImages: List<ItemCounter> = ImageAlbumLoader.loadCurrentAlbum(
                        offset, params.loadSize
                    )
                    // The offset advances by the requested size, not by the rows returned. With
                    // loadSize 30, key 1 reads from 0 and key 2 reads from 30.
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
                nextKey = if (resultItems.isNotEmpty() || ImageAlbumLoader.lastRowCount > 0) {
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
