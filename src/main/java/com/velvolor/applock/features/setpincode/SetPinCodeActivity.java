/*
 * Full-screen screen where the user sets a four-digit PIN by entering it twice. Each digit key
 * calls onPinClick, which appends the key's tag to pinCode and checks that many of the four boxes.
 * At four digits, checkPinCode treats the first entry as the candidate and the second as its
 * confirmation. A match saves the PIN and opens MainActivity, while a mismatch clears only the
 * confirmation and turns the prompt red. onRefreshClick starts over, and onBackClick removes the
 * last digit.
 */
package com.velvolor.applock.features.setpincode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvolor.applock.R;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.features.main.MainActivity;
import com.velvolor.applock.injection.component.ActivityComponent;

public class SetPinCodeActivity extends BaseActivity {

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
     * pass1 holds the first complete entry and pass2 the confirmation; an empty string means that
     * entry is not made yet.
     */
    String pass1 = "";
    String pass2 = "";
    String pinCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected int getLayout() {
        // requestWindowFeature only takes effect if it is called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_set_pin_code;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onPinClick(View view) {
        // The digit comes from the pressed view's tag, so every key shares this one handler.
        pinCode += view.getTag().toString();
        // Box i is checked for each index below the length; for example, a three-digit pinCode
        // checks cb1 to cb3.
        for (int i = 0; i < pinCode.length(); i++) {
            switch (i) {
                case 0:
                    cb1.setChecked(true);
                    break;
                case 1:
                    cb2.setChecked(true);
                    break;
                case 2:
                    cb3.setChecked(true);
                    break;
                case 3:
                    cb4.setChecked(true);
                    break;
            }
        }
        if (pinCode.length() == 4) {
            checkPinCode();
        }
    }

    private void checkPinCode() {
        // Example: entering 1234 first stores pass1 = "1234" and clears the boxes. The test below
        // then falls through to checkPassWrong, which does nothing while pass2 is empty.
        if (pass1.isEmpty()) {
            pass1 = pinCode;
            tvSetupPinCode.setText(R.string.confirm_pin_code);
            cb1.setChecked(false);
            cb2.setChecked(false);
            cb3.setChecked(false);
            cb4.setChecked(false);
            pinCode = "";
        } else if (pass2.isEmpty()) {
            pass2 = pinCode;
        }
        // On a match, pinCode still equals pass2, so that is the value stored under "pinCode".
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the
        // task.
        if (pass2.equals(pass1) && !pass1.isEmpty()) {
            preferencesHelper.putString("pinCode", pinCode);
            Intent intent = new Intent(SetPinCodeActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            checkPassWrong();
        }
    }

    private void checkPassWrong() {
        // Acts only after a full confirmation that differs from pass1, for example pass1 "1234"
        // and pass2 "1243". pass1 is kept, so only the confirmation has to be retyped.
        if (!pass2.equals(pass1) && !pass1.isEmpty() && !pass2.isEmpty()) {
            tvSetupPinCode.setText(R.string.confirm_pin_code);
            tvSetupPinCode.setTextColor(ContextCompat.getColor(this, R.color.red));
            pass2 = "";
            pinCode = "";
            cb1.setChecked(false);
            cb2.setChecked(false);
            cb3.setChecked(false);
            cb4.setChecked(false);
            // This repeated call returns at once, because pass2 was just emptied.
            checkPassWrong();
        }

    }

    @OnClick(R.id.btnRefresh)
    void onRefreshClick() {
        tvSetupPinCode.setText(R.string.setup_pin);
        cb1.setChecked(false);
        cb2.setChecked(false);
        cb3.setChecked(false);
        cb4.setChecked(false);
        pass1 = "";
        pass2 = "";
        pinCode = "";
    }

    /**
     * Unchecks the box for the last digit, where lengths 1 to 3 map to cb1 to cb3. On an empty
     * pinCode nothing happens.
     */
    public void onBackClick(View view) {
        if (pinCode.length() > 0) {
            switch (pinCode.length()) {
                case 1:
                    cb1.setChecked(false);
                    break;
                case 2:
                    cb2.setChecked(false);
                    break;
                case 3:
                    cb3.setChecked(false);
                    break;
            }
            pinCode = pinCode.substring(0, pinCode.length() - 1);
        }

    }
}
