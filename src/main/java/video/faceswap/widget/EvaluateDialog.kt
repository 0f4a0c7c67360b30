/*
 * Inflates its layout once per dialog and uses it as the content. It clears the window background
 * and stretches the window to match the parent, so the layout alone decides what covers the
 * screen. The positive button dismisses only after it has opened the listing for this app's
 * package.
 */
package video.faceswap.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import jj.SettingsFragment
import video.galberio.app.databinding.DialogGoodCommentBinding

/**
 * The rating dialog: the positive button opens the store listing, every other control closes it.
 */
class EvaluateDialog(context: Context) : Dialog(context) {
    private val binding = DialogGoodCommentBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Without this the platform's default dialog background would show around the layout.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.tvPositive.setOnClickListener {
            SettingsFragment.openStoreListing(context, context.packageName)
            dismiss()
        }
        binding.tvNegative.setOnClickListener { dismiss() }
        binding.close.setOnClickListener { dismiss() }
        binding.viewOutSide.setOnClickListener { dismiss() }
    }
}
