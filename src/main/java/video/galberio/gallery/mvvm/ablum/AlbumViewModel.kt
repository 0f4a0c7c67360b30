/*
 * Exposes paged ItemCounter items to the UI. It builds an ImagePagerRepository from an
 * ImageRecentDemoLoader, and both are created lazily the first time pagingData is read.
 */
package video.galberio.gallery.mvvm.ablum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import video.galberio.app.upload.album.widget.ItemCounter
import media.PagingFactory

@ExperimentalPagingApi
class AlbumViewModel : ViewModel() {

    /**
     * Each read calls createPagingFlow again and caches that new flow in viewModelScope, so a
     * collector should read it once and keep the result.
     */
    val pagingData: Flow<PagingData<ItemCounter>>
        get() = pagerRepository.createPagingFlow().cachedIn(viewModelScope)

    protected fun createDataSource(): PagingFactory = PagingFactory()

    /**
     * Because this is lazy, it is first built after construction, when recentDemoLoader, declared
     * below, can already be resolved.
     */
    private val pagerRepository: ImagePagerRepository by lazy {
        ImagePagerRepository.create(recentDemoLoader)
    }

    private val recentDemoLoader: ImageRecentDemoLoader by lazy {
        ImageRecentDemoLoader()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
