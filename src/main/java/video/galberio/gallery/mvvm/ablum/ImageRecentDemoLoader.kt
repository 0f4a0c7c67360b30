/*
 * Builds the recent-and-demo header: a title row, then one RecentDemoPhotoCollect of up to ten
 * photos, with recent photos first and copied asset demos after. copyDemoFromAssets fills the
 * shared copiedDemoPaths. It must finish before loading, otherwise no demos appear and none are
 * filtered from the recent list. The header is cached per instance, so later loads skip the
 * database.
 */
package video.galberio.gallery.mvvm.ablum

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.db.DatabaseModule

import com.galberio.module_framework.ext.util.dpToPx
import com.galberio.module_framework.ext.stringOf
import com.galberio.module_framework.ext.runInDatabase

import video.galberio.app.upload.album.widget.AlbumEntry
import video.galberio.app.upload.album.widget.ItemCounter
import video.galberio.app.upload.album.widget.LocalVideo
import video.galberio.app.upload.album.widget.TitleItem

import video.galberio.app.R
import video.galberio.gallery.mvvm.utils.AssetUtils
import video.galberio.gallery.mvvm.widget.RecentDemoPhotoCollect

/**
 * Recent(最近使用) && Demo(示例图片)
 */
class ImageRecentDemoLoader {

    /**
     * This is the cache for loadRecentDemo. Once filled, it is returned as is, so recent photos
     * are read only once per instance.
     */
    private val loadedItems = ArrayList<ItemCounter>()

    companion object {

        val demoImagePaths = listOf(
            "demo/face-two.png",
            "demo/face-three.png",
            "demo/face-four.png"
        )

        // Holds one copied file path per entry of demoImagePaths. It stays empty until
        // copyDemoFromAssets completes.
        var copiedDemoPaths = emptyList<String>()


        suspend fun copyDemoFromAssets() {
            copiedDemoPaths = runInDatabase {
                demoImagePaths.map { path ->
                    AssetUtils.copyAssetToFile(path)
                }
            }
        }

    }

    private fun createItemsFromPaths(paths: List<String>): List<LocalVideo> {
        return paths.map { path ->
            LocalVideo("", path, 0L, 0, 0, 0L, 0L, "")
        }
    }

    suspend fun getRecent(): List<AlbumEntry> = withContext(Dispatchers.IO) {
        try {
            val recentPhotos = DatabaseModule.getRecentPhotoDao().getRecentPhotos()
            if (!recentPhotos.isNullOrEmpty()) {
                // Demo copies are removed from the recent photos and appended after them instead.
                // With 12 non-demo recent photos and 3 demos, the 15 items are cut to 10 and no
                // demos remain. With 5 recent photos, all 8 items remain.
                recentPhotos
                    .filterNot { item ->
                        copiedDemoPaths.contains(item.path)
                    }
                    // 最近使用的转成 LocalVideo 类型
                    .map { photo ->
                        LocalVideo("", photo.path, 0L, 0, 0, 0L, 0L, "")
                    }
                    // 叠加上几个 Demo 图片
                    .plus(
                        createItemsFromPaths(copiedDemoPaths)
                    )
                    // 最近使用 + Demo 最多10张图片
                    .take(10)
            } else {
                createItemsFromPaths(copiedDemoPaths)
            }
        } catch (e: Throwable) {
            // Any failure while reading the database falls back to the demo images alone, the same
            // result as an empty recent list.
            e.printStackTrace()
            createItemsFromPaths(copiedDemoPaths)
        }
    }

    private suspend fun getRecentAndDemo(): List<ItemCounter> = withContext(Dispatchers.IO) {
        val recommendPhotoList = ArrayList<ItemCounter>()
        recommendPhotoList.add(TitleItem(stringOf(R.string.txt_recent_demo), dpToPx(10f)))
        recommendPhotoList.add(RecentDemoPhotoCollect(getRecent()))
        recommendPhotoList
    }


    /**
     * 加载：相册头部 + 最近使用 + Demo图片
     */
    suspend fun loadRecentDemo(): List<ItemCounter> {
        if (loadedItems.isNotEmpty()) {
            return loadedItems
        }

        val recommendPhotoList = getRecentAndDemo()
        loadedItems.addAll(recommendPhotoList)
        return recommendPhotoList
    }

}
