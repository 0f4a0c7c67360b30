/*
 * Asks for confirmation in a dialog, shown on the fragment's child fragment manager, before an
 * upload item is deleted. Confirming runs DeleteVideoAction with the same model and position, so
 * deleteVideo receives them unchanged; cancelling runs NoOpAction.
 */
package video.galberio.app.upload

import video.galberio.app.R
import video.galberio.net.model.UploadVideoModel
import video.galberio.widget.CommonDialogFragment

class ShowDeleteDialogAction(private val fragment: UploadFragment, private val model: UploadVideoModel, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        CommonDialogFragment.show(
            fragment.childFragmentManager,
            title = fragment.resources.getString(R.string.ai_delete_video_template_title),
            positiveTxt = fragment.resources.getString(R.string.ai_sure),
            negativeTxt = fragment.resources.getString(R.string.ai_delete_alert_cancel_title),
            onPositiveClick = DeleteVideoAction(fragment, model, position),
            onNegativeClick = NoOpAction
        )
    }
}
