/*
 * Lays out children as GridLayoutManager does, but any Throwable from onLayoutChildren is caught
 * and logged at debug level, ending that layout pass early.
 */
package video.galberio.app.upload

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapContentGridLayoutManager : GridLayoutManager {
    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Log and ignore layout failures instead of crashing
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Throwable) {
            // A null message is logged as an empty string.
            Log.d("WrapContentGridLayoutManager", (e.message ?: ""))
        }
    }
}
