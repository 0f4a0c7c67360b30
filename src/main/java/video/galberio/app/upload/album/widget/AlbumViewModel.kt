package video.galberio.app.upload.album.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow

@ExperimentalPagingApi
class AlbumViewModel : ViewModel() {
    /**
     * VideoPager is created on first use of repository, not when the ViewModel is built.
     */
    private val repositoryLazy = lazy { VideoPager.create() }

    /**
     * cachedIn keeps loaded pages for the life of viewModelScope. Each read of this getter calls
     * createPager again.
     */
    val pagingData: Flow<PagingData<ItemCounter>>
        get() = repository.createPager()
           .cachedIn(viewModelScope)

    val repository: VideoPager
        get() = repositoryLazy.value
}
