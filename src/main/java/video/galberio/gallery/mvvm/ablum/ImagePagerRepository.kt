/*
 * Builds a Paging 3 flow of ItemCounter pages whose source is a new ImagePagingSource over the
 * repository's two loaders. create supplies the default ImageAlbumLoader and asks only for the
 * recent loader. createPagingFlow uses 10-item pages with placeholders unless the caller passes
 * another PagingConfig.
 */
package video.galberio.gallery.mvvm.ablum

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import video.galberio.app.upload.album.widget.ItemCounter

class ImagePagerRepository(
    private val imageLoader: ImageAlbumLoader = ImageAlbumLoader,
    private val imageRecentDemoLoader: ImageRecentDemoLoader
) { 

    companion object {
        const val SMALL_PAGE_SIZE = 10
        const val INITIAL_PAGE = 1
        
        fun create(imageRecentDemoLoader: ImageRecentDemoLoader): ImagePagerRepository {
            return ImagePagerRepository(
                imageRecentDemoLoader = imageRecentDemoLoader
            )
        }
    } 
    // 默认分页配置
    fun defaultPagingConfig(): PagingConfig {
        return PagingConfig(
            pageSize = SMALL_PAGE_SIZE,
            enablePlaceholders = true
        )
    }

    fun createPagingFlow(
        pagingConfig: PagingConfig = defaultPagingConfig()
    ): Flow<PagingData<ItemCounter>> {
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                ImagePagingSource(
                    imageLoader,
                    imageRecentDemoLoader
                )
            }
        ).flow
    }
}
