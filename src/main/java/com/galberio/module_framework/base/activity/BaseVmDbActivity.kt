/*
 * Activities built on this resolve their ViewModel and data binding reflectively from the type
 * arguments of their direct superclass, and keep one lazily built progress dialog. The binding
 * inflates on first access, so onPreInit runs before inflation unless it reads binding itself.
 */
package com.galberio.module_framework.base.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel comes from the first type argument, the data binding from the static
 * inflate(LayoutInflater) of the second; onCreate runs onPreInit, sets the content, then initView.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    private val typeArguments by lazy {
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    val viewModel: VM by lazy { ViewModelProvider(this)[typeArguments[0] as Class<VM>] }

    val binding: DB by lazy {
        (typeArguments[1] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DB
    }

    /**
     * Not reached by BaseFragment's loading helpers, which cast the host to BaseVmVbActivity.
     */
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreInit()
        // Makes LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    open fun onPreInit() {}

    abstract fun initView(savedInstanceState: Bundle?)

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * false dismisses instead; true reuses the one dialog, creating it on first use with a bare
     * ProgressBar.
     */
    fun showLoading(isLoading: Boolean) {
        if (!isLoading) {
            dismissLoading()
            return
        }
        val dialog = loadingDialog ?: Dialog(this).apply { setContentView(ProgressBar(context)) }
        loadingDialog = dialog
        dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
