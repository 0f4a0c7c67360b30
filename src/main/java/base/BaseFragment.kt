/*
 * Fragments built on this get their ViewModel and view binding by reflection from the two type
 * arguments of their direct superclass, so a subclass must name concrete classes when it extends
 * this one or the ParameterizedType cast fails. The binding is inflated in onCreateView into the
 * container without attaching to it, then onViewCreated runs the setup hooks in a fixed order. The
 * loading helpers forward to the host activity, and the toast helpers call Toast.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.galberio.module_framework.base.activity.BaseVmVbActivity
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel comes from the first type argument, the binding from the static
 * inflate(LayoutInflater, ViewGroup, boolean) of the second; onViewCreated runs initView,
 * observeData, initData and trackPageView.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    private val typeArguments by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    /**
     * Scoped to this fragment, not shared with the host activity, and built on first access.
     */
    val viewModel: VM by lazy { ViewModelProvider(this)[typeArguments[0] as Class<VM>] }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = (typeArguments[1] as Class<*>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        observeData()
        initData()
        trackPageView()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun observeData() {}

    open fun initData() {}

    open fun trackPageView() {}

    // The loading dialog is the host activity's.
    fun showLoadingDialog() {
        (activity as? BaseVmVbActivity<*, *>)?.showLoading(true)
    }

    /**
     * Does nothing when the host is not a BaseVmVbActivity, such as a BaseVmDbActivity.
     */
    fun dismissLoadingDialog() {
        (activity as? BaseVmVbActivity<*, *>)?.dismissLoading()
    }

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
