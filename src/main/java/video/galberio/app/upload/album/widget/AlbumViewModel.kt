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
     * cachedIn keeps loaded pages for the life of viewModelScope. The pager is made once, so a
     * screen that reads this again (after rotation) gets the pages already loaded.
     */
    val pagingData: Flow<PagingData<ItemCounter>> by lazy {
        repository.createPager()
           .cachedIn(viewModelScope)
    }

    val repository: VideoPager
        get() = repositoryLazy.value
}
