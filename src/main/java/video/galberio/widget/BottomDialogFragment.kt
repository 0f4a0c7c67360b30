/*
 * Shows a confirmation dialog pinned to the bottom edge of the screen, with an optional icon,
 * title, message and up to two buttons. Callers use show, which packs the texts into the fragment
 * arguments through newInstance and attaches the click lambdas with setCallbacks before showing.
 * onCreate reads the arguments back into fields, onCreateDialog inflates the layout and calls
 * bindViews to fill and wire it, and onCreateView then styles the dialog's window as a full-width
 * bottom panel. Each button runs its callback and then dismisses.
 */
package video.galberio.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import video.galberio.app.R
import video.galberio.app.databinding.DialogBottomLayoutBinding

class BottomDialogFragment : DialogFragment() {
    companion object {
        /**
         * Same tag string as CommonDialogFragment.TAG, so both kinds of dialog are added to the
         * fragment manager under one tag.
         */
        const val TAG = "AirtorDialog"

        const val ARG_ICON = "icon"
        const val ARG_TITLE = "title"
        const val ARG_CONTENT = "content"
        const val ARG_POSITIVE_TXT = "positiveTxt"
        const val ARG_NEGATIVE_TXT = "negativeTxt"

        /**
         * Only values that fit in a Bundle go into the arguments, so they outlive recreation of
         * the fragment; the click lambdas are set separately.
         */
        fun newInstance(
            @DrawableRes icon: Int = -1,
            title: String? = null,
            content: String? = null,
            positiveTxt: String? = null,
            negativeTxt: String? = null
        ): BottomDialogFragment = BottomDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ICON, icon)
                putString(ARG_TITLE, title)
                putString(ARG_CONTENT, content)
                putString(ARG_POSITIVE_TXT, positiveTxt)
                putString(ARG_NEGATIVE_TXT, negativeTxt)
            }
        }

        /**
         * Builds the fragment, sets the callbacks and shows it in one chain; setCallbacks returns
         * the fragment itself so show can follow it.
         */
        fun show(
            fragmentManager: FragmentManager,
            @DrawableRes icon: Int = -1,
            title: String? = null,
            content: String? = null,
            positiveTxt: String? = null,
            negativeTxt: String? = null,
            onPositiveClick: (() -> Unit)? = null,
            onNegativeClick: (() -> Unit)? = null
        ) {
            newInstance(
                icon,
                title,
                content,
                positiveTxt,
                negativeTxt
            )
                .setCallbacks(onPositiveClick, onNegativeClick)
                .show(fragmentManager, TAG)
        }

        fun showMakeFailDialog(
            context: Context?,
            fragmentManager: FragmentManager,
            from: String,
            onClick: (() -> Unit)? = null,
            msg: String ="",
        ) {
            // Without a context the strings cannot be resolved, so nothing is shown. The dialog
            // gets fixed resource texts and only a positive button, whose click runs onClick.
            context ?: return
            show(
                fragmentManager,
                R.drawable.ic_make_works_fail,
                context.resources.getString(R.string.ai_make_fail),
                context.resources.getString(R.string.ai_make_fail_des),
                context.resources.getString(R.string.ai_alert_ok),
                null,
                onClick,
                null
            )
        }

    }

    /**
     * -1 is the default meaning no icon; bindViews shows an image only for a positive id.
     */
    private var iconRes: Int = -1
    /**
     * Assigned only in onCreate from the arguments, where a null string becomes an empty one;
     * bindViews reads these, so it must run after onCreate.
     */
    private lateinit var title: String
    private lateinit var content: String
    private lateinit var positiveTxt: String
    private lateinit var negativeTxt: String

    /**
     * Held only in fields, not in the arguments, so a fragment the system recreates from its
     * arguments has no callbacks and its buttons just dismiss.
     */
    private var onPositiveClick: (() -> Unit)? = null
    private var onNegativeClick: (() -> Unit)? = null

    /**
     * Set in onCreateDialog and cleared in onDestroyView.
     */
    private var binding: DialogBottomLayoutBinding? = null
    private fun bindViews() {
        binding?.run {
            // Example: with the default icon of -1 the check fails and the image view is gone; a
            // real drawable id is positive and is shown. Each text below follows the same rule,
            // where an empty string removes its view instead of showing it blank.
            if (iconRes > 0) {
                ivIcon.isVisible = true
                ivIcon.setImageResource(iconRes)
            } else {
                ivIcon.isGone = true
            }
            if (title.isNotEmpty()) {
                tvTitle.isVisible = true
                tvTitle.text = title
            } else {
                tvTitle.isGone = true
            }
            if (content.isNotEmpty()) {
                tvContent.isVisible = true
                tvContent.text = content
            } else {
                tvContent.isGone = true
            }
            if (positiveTxt.isNotEmpty()) {
                tvPositive.isVisible = true
                tvPositive.text = positiveTxt
            } else {
                tvPositive.isGone = true
            }
            if (negativeTxt.isNotEmpty()) {
                tvNegative.isVisible = true
                tvNegative.text = negativeTxt
            } else {
                tvNegative.isGone = true
            }

            // The callback runs before dismiss, so it still sees the dialog on screen.
            tvPositive.setOnClickListener {
                onPositiveClick?.invoke()
                dismiss()
            }

            tvNegative.setOnClickListener {
                onNegativeClick?.invoke()
                dismiss()
            }
        }
    }

    fun setCallbacks(onPositiveClick: (() -> Unit)?, onNegativeClick: (() -> Unit)?) =
        this@BottomDialogFragment.apply {
            this.onPositiveClick = onPositiveClick
            this.onNegativeClick = onNegativeClick
        }

    /**
     * Any exception from the base dismiss, such as the one thrown when dismissing after the state
     * is saved, is caught and dropped.
     */
    override fun dismiss() {
        kotlin.runCatching {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            iconRes = getInt(ARG_ICON)
            title = getString(ARG_TITLE, "")
            content = getString(ARG_CONTENT, "")
            positiveTxt = getString(ARG_POSITIVE_TXT, "")
            negativeTxt = getString(ARG_NEGATIVE_TXT, "")
        }
    }


    /**
     * The framework calls this before onCreateView, so the dialog that onCreateView styles already
     * exists there.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogBottomLayoutBinding.inflate(LayoutInflater.from(context))

        bindViews()

        // The inflated root is passed in as the whole dialog content; the layout's own buttons
        // replace AlertDialog's built-in ones.
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding!!.root)
            .create()
        return alertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            setCancelable(false)
            setCanceledOnTouchOutside(true)


            // Full width and wrapped height together with bottom gravity place the panel along the
            // screen's lower edge.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.attributes?.gravity = Gravity.BOTTOM;
            // Writes the changed attributes back so the new gravity reaches the window.
            window?.setAttributes(window?.attributes)
            window?.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Drops the lambdas so the fragment no longer holds whatever objects they capture.
     */
    override fun onDestroy() {
        onPositiveClick = null
        onNegativeClick = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Valid only between onCreateDialog and onDestroyView; outside that window binding is null and
     * the !! throws.
     */
    fun getBinding() = binding!!
}
