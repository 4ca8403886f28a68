/*
 * Obtains a ViewModel scoped to an activity or fragment through the application-wide
 * AndroidViewModelFactory and, when the owner implements IBaseView, calls
 * startBind(owner).toast().hud() on it before returning it. Both getViewModel overloads hand
 * IBaseView owners to create and otherwise build the provider directly without any binding.
 * ViewModelProvider returns the existing instance for the same owner and class, so repeated calls
 * give back the same model but run startBind, toast and hud on it again.
 */
package com.melvenix.camera.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gd.baselib.base.BaseViewModel;
import com.gd.baselib.base.IBaseView;

public class ViewModelProviderUtils {


    /**
     * The owner is chosen by checking whether baseView is an Activity, then a Fragment; for
     * anything else the view's context must be a FragmentActivity, or null is returned.
     */
    private static <T extends ViewModel> T create(IBaseView baseView, Class<T> modelClass) {
        T viewModel = null;
        //Activity
        if (baseView instanceof Activity) {
            FragmentActivity activity = (FragmentActivity) baseView;
            //传入单例工厂方法
            ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
            viewModel = new ViewModelProvider(activity, instance).get(modelClass);
        } else if (baseView instanceof Fragment) {
            Fragment fragment = (Fragment) baseView;
            //传入单例工厂方法
            ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.getActivity().getApplication());
            viewModel = new ViewModelProvider(fragment, instance).get(modelClass);

        } else {
            Context context = baseView.getContext();
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                //传入单例工厂方法
                ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(((Activity) context).getApplication());
                viewModel = new ViewModelProvider(activity, instance).get(modelClass);
            } else {
                viewModel = null;
            }
        }
        return viewModel;
    }

    public static <T extends BaseViewModel> T getViewModel(Fragment fragment, Class<T> modelClass) {
        if (fragment instanceof IBaseView) {
            IBaseView baseView = (IBaseView) fragment;
            BaseViewModel viewModel = create(baseView, modelClass);
            // When create returns null the binding chain is skipped and null goes back to the
            // caller.
            if (viewModel != null) {
                if (baseView instanceof IBaseView) {
                    viewModel
                            .startBind(baseView)
                            .toast()//启动监听
                            .hud();
                }
            }
            return (T) viewModel;
        } else {
            // Fragments that are not IBaseView get a plain fragment-scoped model with no
            // startBind, toast or hud calls.
            return new ViewModelProvider(fragment, ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.getActivity().getApplication())).get(modelClass);
        }
    }

    public static <T extends BaseViewModel> T getViewModel(FragmentActivity act, Class<T> modelClass) {
        if (act instanceof IBaseView) {
            IBaseView baseView = (IBaseView) act;
            BaseViewModel viewModel = create(baseView, modelClass);
            if (viewModel != null) {
                if (baseView instanceof IBaseView) {
                    viewModel
                            .startBind(baseView)
                            .toast()//启动监听
                            .hud();
                }
            }
            return (T) viewModel;

        } else {
            // Activities that are not IBaseView get an activity-scoped model without binding.
            return new ViewModelProvider(act, ViewModelProvider.AndroidViewModelFactory.getInstance(act.getApplication())).get(modelClass);
        }
    }

}
