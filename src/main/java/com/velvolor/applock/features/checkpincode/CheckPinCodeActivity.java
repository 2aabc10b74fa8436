/*
 * Collects digits in pinCode from the layout's keys, shows how many were entered with four
 * checkboxes, and at four digits compares the entry with the saved PIN. A match moves on and
 * closes this screen; a mismatch shows a retry message and clears the entry. Back removes the last
 * digit and refresh clears all of them.
 */
package com.velvolor.applock.features.checkpincode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvolor.applock.R;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.features.setpincode.SetPinCodeActivity;
import com.velvolor.applock.injection.component.ActivityComponent;

/**
 * Asks for the current PIN on the PIN setup layout. Only the stored "pinCode" opens
 * SetPinCodeActivity so a new PIN can be set.
 */
public class CheckPinCodeActivity extends BaseActivity {
    @BindView(R.id.tv_setup_pin_code)
    TextView tvSetupPinCode;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;

    /**
     * Digits typed so far; never longer than 4, because the fourth digit either leaves the screen
     * or resets the entry.
     */
    String pinCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has bound the views, so tvSetupPinCode is already set.
        tvSetupPinCode.setText(R.string.enter_pin_current);
    }

    @Override
    protected int getLayout() {
        // Title removal and fullscreen are set here because getLayout() runs before the content
        // view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_set_pin_code;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    public void onPinClick(View view) {
        // Each key's tag holds its digit; one box is checked per digit entered.
        pinCode += view.getTag().toString();
        checkStatusCheckbox();
        if (pinCode.length() == 4) {
            // Compares only at exactly four digits. For example, with 1234 stored, typing 1234
            // opens setup and typing 1243 shows the retry text.
            if (preferencesHelper.getString("pinCode").equals(pinCode)) {
                startActivity(new Intent(this, SetPinCodeActivity.class));
                finish();
            } else {
                tvSetupPinCode.setText(R.string.incorrect_pass_try_again);
                // Clearing after a miss also unchecks all four boxes, while the retry message
                // stays.
                onRefreshClick();
            }
        }
    }

    public void onBackClick(View view) {
        // Back on an empty entry does nothing.
        if (pinCode.length() > 0) {
            pinCode = pinCode.substring(0, pinCode.length() - 1);
            checkStatusCheckbox();
        }
    }

    @OnClick(R.id.btnRefresh)
    void onRefreshClick() {
        pinCode = "";
        checkStatusCheckbox();
    }

    private void checkStatusCheckbox() {
        cb1.setChecked(pinCode.length() > 0);
        cb2.setChecked(pinCode.length() > 1);
        cb3.setChecked(pinCode.length() > 2);
        cb4.setChecked(pinCode.length() > 3);
    }
}
