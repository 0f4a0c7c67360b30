/*
 * Makes the given view clickable again when run, ending a click debounce.
 */
package video.galberio.app.upload

import android.view.View

class ClickableResetRunnable(private val button: View) : Runnable {
    override fun run() {
        button.isClickable = true
    }
}
