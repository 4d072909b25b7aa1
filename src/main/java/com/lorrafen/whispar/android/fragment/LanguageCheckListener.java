/*
 * Keeps the language adapter's selected set in step with one row's checkbox. It adds that row's
 * language when the box is checked and removes it when unchecked.
 */
package com.lorrafen.whispar.android.fragment;

import android.widget.CompoundButton;

import com.lorrafen.whispar.android.service.LanguageList;

final class LanguageCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditSearchSettingFragment.LanguageAdapter adapter;
    final LanguageList.LanguageOption option;

    LanguageCheckListener(EditSearchSettingFragment.LanguageAdapter adapter, LanguageList.LanguageOption option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Because the target is an EnumSet, adding a language that is already there or removing
        // one that is absent changes nothing.
        if (isChecked) {
            adapter.selectedLanguages.add(option.languageDto);
        } else {
            adapter.selectedLanguages.remove(option.languageDto);
        }
    }
}
