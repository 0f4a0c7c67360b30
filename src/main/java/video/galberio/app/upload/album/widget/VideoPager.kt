/*
 * Builds the stream of paged videos. createPager makes a Pager whose factory creates a fresh
 * VideoPagingSource each time one is needed. The default config asks for pages of 10 with
 * placeholders enabled.
 */
package video.galberio.app.upload.album.widget

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

@ExperimentalPagingApi
class VideoPager(
        private val imageLoader: MediaImageLoader = MediaImageLoader
) {

    companion object {
        private const val PREFETCH_DISTANCE = 1
        private const val PAGE_SIZE = 10

        fun create() = VideoPager()
    }

    private fun createPagingConfig() = PagingConfig(
            pageSize = PAGE_SIZE,
            enablePlaceholders = true
    )

    /**
     * Each call builds its own Pager, so each returned Flow loads independently.
     */
    fun createPager(pagingConfig: PagingConfig = createPagingConfig()): Flow<PagingData<ItemCounter>> {
        return Pager(
                config = pagingConfig,
                remoteMediator = null,
                pagingSourceFactory = { VideoPagingSource(imageLoader) }
        ).flow
    }
}
