/*
 * Activities built on this create their ViewModel and view binding in onCreate from the type
 * arguments of their direct superclass. They then set the content and run the three setup hooks,
 * so the hooks can already use getBinding and getViewModel. One progress dialog is created lazily
 * and reused, and BaseFragment's loading helpers reach it through the host activity.
 */
package com.galberio.module_framework.base.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.galberio.module_framework.base.activity.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The ViewModel comes from the first type argument, the binding from the static inflate(LayoutInflater)
 * of the second; onCreate sets the content, then runs initView, createObserver and initData.
 */
public abstract class BaseVmVbActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    private VM viewModel;
    private VB binding;
    private Dialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This holds only when the subclass extends this class directly with concrete type
        // arguments; otherwise the cast throws ClassCastException.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        viewModel = new ViewModelProvider(this).get((Class<VM>) types[0]);
        try {
            binding = (VB) ((Class<?>) types[1]).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // A binding class without a static inflate(LayoutInflater) makes creation fail
            // outright rather than leaving binding null.
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        initView(savedInstanceState);
        createObserver();
        initData();
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void createObserver() {
    }

    public void initData() {
    }

    public VB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * cancelable is applied on every call, so a reused dialog takes the latest value; BaseFragment
     * passes true.
     */
    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading has never run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
