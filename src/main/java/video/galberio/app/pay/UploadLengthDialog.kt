/*
 * Shows a bottom-anchored dialog that cannot be cancelled by the system, built from an inflated
 * upload-length layout with a close icon. onCreateDialog inflates the binding and wraps its root
 * in an AlertDialog. onCreateView, which runs after the dialog exists, then restyles that dialog's
 * window. The close icon dismisses the dialog through a listener that blocks repeat clicks for a
 * delay.
 */
package video.galberio.app.pay

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.R
import video.galberio.app.databinding.DialogUploadLengthBinding

class UploadLengthDialog : DialogFragment() {

    @JvmField
    var binding: DialogUploadLengthBinding? = null

    override fun dismiss() {
        // Any exception from the base dismiss is caught and dropped, so a close click never
        // crashes here.
        runCatching { super.dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogUploadLengthBinding.inflate(LayoutInflater.from(requireContext()))
        // The 500 ms delay is how long the close icon stays unclickable after a tap.
        binding?.ivClose?.setOnClickListener(SafeClickListener(binding!!.ivClose, 500, this))

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding!!.root)
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            // 设置对话框背景为透明，以移除默认背景
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps cannot close the dialog, so the close icon is the way
            // out shown here.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            // 设置对话框的窗口位置到底部
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.attributes?.apply {
                gravity = Gravity.BOTTOM
                // Assigning the params back makes the window apply the bottom gravity.
                window?.attributes = this
            }
            window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Disables the view while dismissing, re-enabling it after the delay to avoid repeated clicks
    class SafeClickListener(private val view: View, private val delay: Long, private val dialog: UploadLengthDialog) :
        View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            dialog.dismiss()
            // With the 500 ms delay from onCreateDialog, the icon becomes clickable again half a
            // second after the tap.
            view.postDelayed(ReEnableClickRunnable(view), delay)
        }

        class ReEnableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

}
