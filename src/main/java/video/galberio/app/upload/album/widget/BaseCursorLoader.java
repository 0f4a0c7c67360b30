/*
 * Runs one ContentResolver query with fixed arguments and keeps a CancellationSignal, so another
 * thread can cancel the query while it runs. loadInBackground is synchronous and stores the
 * resulting cursor for closeCursor. It refuses to start while a query on the same instance is
 * still running. LoadCallback is the result interface that subclasses use when they deliver on
 * another thread.
 */
package video.galberio.app.upload.album.widget;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;

public class BaseCursorLoader {

    public final Context context;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;
    /**
     * Holds the last cursor returned by loadInBackground, which closeCursor closes.
     */
    public volatile Cursor cursor;
    /**
     * Non-null only while loadInBackground is running.
     */
    public volatile CancellationSignal cancellationSignal;

    public interface LoadCallback {
        void onCursorLoaded(Cursor cursor);

        void onError(Throwable t);
    }

    public BaseCursorLoader(@NonNull Context context, @NonNull Uri uri,
                            @Nullable String[] projection, @Nullable String selection,
                            @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        // Keeps the application context, so the loader holds no shorter-lived context.
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }


    /**
     * Takes effect only while a query is running, and does nothing before or after.
     */
    public void cancel() {
        synchronized(this) {
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }
        }
    }

    public Cursor loadInBackground() {
        synchronized(this) {
            // A call made while another load is running throws instead of starting a second query.
            if (cancellationSignal != null) {
                throw new OperationCanceledException();
            }
            cancellationSignal = new CancellationSignal();
        }
        Cursor cursor = null;

        try {
            // After cancel, the query throws OperationCanceledException.
            cursor = ContentResolverCompat.query(
                    context.getContentResolver(), uri, projection, selection, selectionArgs, sortOrder,
                    cancellationSignal);
            if (cursor != null) {
                try {
                    // Ensure the cursor window is filled.
                    cursor.getCount();
                } catch (RuntimeException e) {
                    // Closing here avoids leaking a cursor that is never returned.
                    cursor.close();
                    throw e;
                }
            }
            this.cursor = cursor;
            return cursor;

        } finally {
            synchronized(this) {
                // Cleared in finally, so the loader can be used again after either success or
                // failure.
                cancellationSignal = null;
            }
        }
    }

    public void closeCursor(){
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
