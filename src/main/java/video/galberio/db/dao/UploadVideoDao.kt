package video.galberio.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import video.galberio.db.model.UploadVideo;

/**
 * 文件
 */
@Dao
public interface UploadVideoDao {


    /**
     * Rows sharing an MD5 come back oldest createTime first. The result is an empty list when none
     * match.
     */
    @Query("SELECT * FROM uploadVideo WHERE fileMd5 = :fileMd5  Order by createTime")
    @Nullable
    public Object findByFileMd5(@NotNull String fileMd5, @NotNull Continuation<? super List<UploadVideo>> $completion);


    /**
     * Both values must match, so rows with the same MD5 but another createTime are kept.
     */
    @Query("DELETE FROM uploadVideo WHERE fileMd5 = :fileMd5 and createTime=:createTime")
    @Nullable
    public Object deleteByFileMd5AndCreateTime(@NotNull String fileMd5, long createTime, @NotNull Continuation<? super Unit> $completion);


    /**
     * A clash on a key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    public Object insertUploadVideo(@NotNull UploadVideo uploadVideo, @NotNull Continuation<? super Unit> $completion);


    @Query("SELECT * FROM uploadVideo  Order by createTime")
    @Nullable
    public Object findAllByCreateTime(@NotNull Continuation<? super List<UploadVideo>> $completion);
}
