package work;

import androidx.room.Dao;
import androidx.room.f0_2;
import androidx.room.p_2;
import androidx.room.q2_2;
import androidx.room.Query;

import fj.l_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import vf.b2_2;

@Dao
public interface WorkDao {

    /**
     * Newest rows come first, and rows with equal createdTime have no defined order.
     */
    @Query("SELECT * FROM works Order by createdTime DESC")
    @l_2
    public abstract Object getAllWorks(@fj.k_2 Continuation<? super List<WorkRecord>> $completion);

    @Query("DELETE FROM works")
    @l_2
    public abstract Object deleteAll(@fj.k_2 Continuation<? super b2_2> $completion);

    @q2_2
    @l_2
    public abstract Object insertAll(@fj.k_2 WorkRecord[] works, @fj.k_2 Continuation<? super b2_2> $completion);

    @p_2
    @l_2
    public abstract Object update(@fj.k_2 WorkRecord work, @fj.k_2 Continuation<? super b2_2> $completion);

    @Query("SELECT * FROM works WHERE jobId = :jobId")
    @l_2
    public abstract Object getWorkByJobId(@fj.k_2 String jobId, @fj.k_2 Continuation<? super WorkRecord> $completion);

    @f0_2
    @l_2
    public abstract Object deleteWorks(@fj.k_2 WorkRecord[] works, @fj.k_2 Continuation<? super b2_2> $completion);

    /**
     * Status must match exactly, with the same newest-first ordering as getAllWorks.
     */
    @Query("SELECT * FROM works WHERE status = :status Order by createdTime DESC")
    @l_2
    public abstract Object getWorksByStatus(@fj.k_2 String status, @fj.k_2 Continuation<? super List<WorkRecord>> $completion);
}
