/*
 * Callbacks that PatternLockPresenter uses to tell its view that the confirmed pattern was saved
 * or did not match.
 */
package com.velvolor.applock.features.partten;

import com.zendaria.tracker.base.MvpView;

public interface PatternListener extends MvpView{

    void finishPatternLock();

    void patternInputWrong();
}
