/*
 * Compares the confirming pattern with the first one stored under "PIN_PATTERN_INPUT1". On a match
 * it saves that pattern under "set_pattern", the value CheckPatternCodeActivity later checks
 * against.
 */
package com.velvolor.applock.features.partten;

import com.zendaria.tracker.base.BasePresenter;
import com.velvolor.applock.data.helper.PreferencesHelper;

import javax.inject.Inject;

public class PatternLockPresenter extends BasePresenter<PatternListener>{
    @Inject
    public PatternLockPresenter() {
    }

    public void checkPattern(PreferencesHelper preferencesHelper, String pattern) {
        if(pattern.equals(preferencesHelper.getString("PIN_PATTERN_INPUT1"))){
            preferencesHelper.putString("set_pattern",pattern);
            // The pattern is saved even when no view is attached; only the flag and the view
            // callback wait for one.
            if(getView()!=null){
                preferencesHelper.putBoolean("pattern",true);
                getView().finishPatternLock();
            }
        }else{
            if(getView()!=null){
                getView().patternInputWrong();
            }
        }
    }
}
