/*
 * Shows an upload recharge offer as a bottom sheet whose content is driven by a companion
 * UploadsRechargeFragment, found by tag in the parent fragment manager. show or newInstance stores
 * the ExchangeItem and coins flag in the arguments. onCreateDialog reads them back, hands them to
 * the companion and wires its close button. onCreateView then styles the window, and onDestroyView
 * removes the companion. Closing through the companion's button runs onDismissCallback before
 * dismissing.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import video.faceswap.app.pay.ExchangeItem
import video.galberio.app.databinding.DialogUploadsRechargeLayoutBinding

class UploadsRechargeDialogFragment : DialogFragment() {
    private var binding: DialogUploadsRechargeLayoutBinding? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun dismiss() {
        // Exceptions from super.dismiss() are discarded rather than thrown to the caller.
        runCatching {
            super.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogUploadsRechargeLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        // After the dismiss actions are wired, the companion gets the stored item (null if
        // missing) and the coins flag, which defaults to true when absent.
        attachDismissAction()
        (parentFragmentManager.findFragmentByTag("UploadsRechargeFragment") as? UploadsRechargeFragment)
            ?.bindExchangeItem(arguments?.getSerializable(ARG_ITEM) as? ExchangeItem, arguments?.getBoolean(ARG_COINS) ?: true)
        return AlertDialog.Builder(requireActivity())
            .setView(binding!!.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Neither back nor outside taps close the sheet.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The attributes are reassigned after the gravity change so the window applies the
            // bottom placement.
            val attributes = it.window?.attributes
            attributes?.gravity = Gravity.BOTTOM
            it.window?.attributes = attributes
            it.window?.setWindowAnimations(
                // 设置window动画
                com.google.android.material.R.style.Animation_Design_BottomSheetDialog
            )
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The companion fragment is removed together with the dialog's view, also once the host
        // has saved its state (as it tears down).
        parentFragmentManager.findFragmentByTag("UploadsRechargeFragment")?.let {
            if (it is UploadsRechargeFragment) {
                parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Links both exit paths to onDismissCallback: a cancel of an existing dialog, and the
     * companion's close button, which also dismisses.
     */
    fun attachDismissAction() {
        dialog?.setOnCancelListener {
            onDismissCallback?.invoke()
        }
        parentFragmentManager.findFragmentByTag("UploadsRechargeFragment")?.let {
            (it as? UploadsRechargeFragment)?.bindCloseButton(action = {
                onDismissCallback?.invoke()
                dismiss()
            })
        }
    }

    /**
     * Stores what to offer, then shows the sheet.
     */
    fun show(fm: FragmentManager, exchangeItem: ExchangeItem, isShowCoinsInfo: Boolean) {
        // Existing arguments are kept, and only these two keys are overwritten.
        arguments = (arguments ?: Bundle()).apply {
            putSerializable(ARG_ITEM, exchangeItem)
            putBoolean(ARG_COINS, isShowCoinsInfo)
        }
        show(fm, "UploadsRechargeDialogFragment")
    }

    /**
     * Argument keys shared by show, newInstance and onCreateDialog.
     */
    companion object {
        private const val ARG_ITEM = "exchangeItem"
        private const val ARG_COINS = "isShowCoinsInfo"

        /**
         * Unlike show(fm, item, flag), this replaces the arguments with a new bundle and does not
         * show the sheet.
         */
        fun newInstance(exchangeItem: ExchangeItem, isShowCoinsInfo: Boolean) = UploadsRechargeDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ITEM, exchangeItem)
                putBoolean(ARG_COINS, isShowCoinsInfo)
            }
        }
    }
}
