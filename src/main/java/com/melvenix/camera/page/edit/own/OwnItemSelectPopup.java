/*
 * Bottom popup offering three item choices plus cancel. getBindingRoot inflates the layout into
 * binding, and onCreate then needs that binding to attach click handlers, so it has to run first.
 * Each choice reports a fixed code to the optional listener and then closes the popup; cancel only
 * closes it.
 */
package com.melvenix.camera.page.edit.own;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.melvenix.camera.databinding.PopAddOwnItemLayoutBinding;
import com.melvenix.camera.pop.base.BaseBottomPopup;

import ownitem.OnItemSelectListener;

public class OwnItemSelectPopup extends BaseBottomPopup {

    public OnItemSelectListener listener;
    public PopAddOwnItemLayoutBinding binding;

    public OwnItemSelectPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Codes sent are 0 for itemContent, 2 for itemDate and 3 for itemAddress; no button sends
        // 1.
        binding.itemAddress.setOnClickListener(view -> onThirdOptionClick(view));
        binding.itemDate.setOnClickListener(view -> onSecondOptionClick(view));
        binding.itemContent.setOnClickListener(view -> onFirstOptionClick(view));
        binding.itemCancel.setOnClickListener(view -> onCancelClick(view));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onFirstOptionClick(View view) {
        // A missing listener is skipped, but the popup is still dismissed.
        if (null != listener) {
            listener.onItemSelected(0);
        }
        dismiss();
    }

    private void onSecondOptionClick(View view) {
        if (null != listener) {
            listener.onItemSelected(2);
        }
        dismiss();
    }

    private void onThirdOptionClick(View view) {
        if (null != listener) {
            listener.onItemSelected(3);
        }
        dismiss();
    }

    @Override
    public View getBindingRoot() {
        binding = PopAddOwnItemLayoutBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        return binding.getRoot();
    }
}
