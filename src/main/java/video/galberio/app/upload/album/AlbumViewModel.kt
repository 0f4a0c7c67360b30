/*
 * Reads videos from the device media store one page at a time and publishes each page through
 * LiveData. getVideoFromAlbum starts a coroutine in the view model scope. Its flow runs queryAlbum
 * on the IO dispatcher, and the list is collected back on the scope's main dispatcher, where
 * setValue is allowed. Each call replaces videos with that page only, so observers must merge
 * pages themselves.
 */
package video.galberio.app.upload.album

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import video.galberio.gallery.mvvm.ablum.Album

class AlbumViewModel : BaseViewModel() {
    /**
     * Rows per page; also sets the offset step, so page 2 starts at row 40.
     */
    private val pageSize = 20
    var videos = MutableLiveData<ArrayList<AlbumModel>>()
    fun getVideoFromAlbum(context: Context, pageNumber: Int)  {
        viewModelScope.launch {
            flow<ArrayList<AlbumModel>>{
                var albums = queryAlbum(context, pageNumber)

                emit(albums)

            }.flowOn(Dispatchers.IO).collect{

                videos.setValue(it)

            }
        }
    }

    /**
     * One page of pageSize videos, page numbers counted from 0. Returns an empty list when the
     * cursor is null or has no rows.
     */
    private fun queryAlbum(context: Context, pageNumber:Int): ArrayList<AlbumModel> {
        val list = arrayListOf<AlbumModel>()
        // The offset is the page number times pageSize, so page 1 asks for rows 20 to 39.
        val cursor =  MediaAlbumLoader.queryAlbumPage(context,Album.ALL_ALBUM_ID, pageNumber * pageSize, pageSize)

        cursor?.use {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is missing, and that exception ends the
                // coroutine without publishing.
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val path: String = cursor.getString(dataColumn)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                val name: String = cursor.getString(nameColumn)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val size: Long = cursor.getLong(sizeColumn)

                // MediaStore stores video duration in milliseconds; the adapter converts it to
                // seconds before formatting.
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val duration: Long = cursor.getLong(durationColumn)
                val albumModel = AlbumModel(path, name, duration, size)
                list.add(albumModel)
            }
        }
        cursor?.close()
      return list

    }


}
