package video.galberio.app.upload

import androidx.fragment.app.Fragment
import com.galberio.module_framework.ext.stringOf
import video.galberio.app.R
import video.galberio.widget.CommonDialogFragment

/**
 * Server code 1998: this user was signed out by the server.
 */
fun showKickoutDialog(fragment: Fragment) {
    CommonDialogFragment.show(
        fragment.childFragmentManager,
        title = stringOf(R.string.str_system_error),
        positiveTxt = stringOf(R.string.ai_alert_ok)
    )
}
