/*
 * Sets a new unlock pattern in two passes. The first valid gesture is kept under
 * "PIN_PATTERN_INPUT1", and every later one is passed to PatternLockPresenter, which saves it
 * under "set_pattern" when it equals the first. The presenter answers through PatternListener: a
 * match calls finishPatternLock, which sets the "pattern" flag and closes the screen, and a
 * mismatch shows a retry prompt. inject, attachView and detachPresenter connect the presenter to
 * this view.
 */
package com.velvolor.applock.features.partten;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvolor.applock.R;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.takwolf.android.lock9.Lock9View;

import java.util.Arrays;

import javax.inject.Inject;

public class PatternLockActivity extends BaseActivity implements PatternListener {
    @BindView(R.id.lock_9_view)
    Lock9View lock9View;
    @BindView(R.id.tv_title_pin_code)
    TextView tvTitlePinCode;
    @BindView(R.id.tv_detail_pin_code)
    TextView tvDetailPinCode;
    @BindView(R.id.tv_setup_pin_code)
    TextView tvSetupPinCode;
    @Inject
    PatternLockPresenter patternLockPresenter;
    /**
     * Counts gestures of four or more nodes. Nothing in this class resets it, so after the first
     * one every gesture is treated as a confirmation attempt against that first pattern.
     */
    int numberPatternInput = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvSetupPinCode.setText(R.string.new_pass_word);
        lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(int[] password) {
            }

            @Override
            public void onGestureFinished(int[] password) {
                String pattern = Arrays.toString(password);
                // Gestures under four nodes, such as a three-dot line, are refused with a toast
                // and do not advance the counter.
                if(password.length<4){
                    Toast.makeText(PatternLockActivity.this,R.string.password_short,Toast.LENGTH_LONG).show();
                }else {
                    numberPatternInput++;
                    if (numberPatternInput == 1) {
                        tvSetupPinCode.setText(R.string.confirm_pattern_code);
                        preferencesHelper.putString("PIN_PATTERN_INPUT1", pattern);
                    } else {
                        // The helper is passed in because the presenter keeps no preferences of
                        // its own.
                        patternLockPresenter.checkPattern(preferencesHelper, pattern);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_pattern_lock;
    }

    @Override
    public void patternInputWrong() {
        tvSetupPinCode.setText(R.string.incorrect_pass_try_again);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        patternLockPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        patternLockPresenter.detachView();
    }

    @Override
    public void finishPatternLock() {
        preferencesHelper.putBoolean("pattern", true);
        finish();
    }
}
