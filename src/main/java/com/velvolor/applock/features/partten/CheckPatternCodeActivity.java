/*
 * Asks for the pattern that is already saved and, if the drawn one matches, opens
 * PatternLockActivity so a new pattern can be set, then closes itself. onCreate binds the views,
 * sets the prompt and installs a gesture callback. Each finished gesture of four or more nodes
 * goes to checkPatternCode, which compares its Arrays.toString form with the string stored under
 * "set_pattern". Shorter gestures only show a toast, and a mismatch changes the prompt to ask
 * again.
 */
package com.velvolor.applock.features.partten;

import android.content.Intent;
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

public class CheckPatternCodeActivity extends BaseActivity {
    @BindView(R.id.lock_9_view)
    Lock9View lock9View;
    @BindView(R.id.tv_title_pin_code)
    TextView tvTitlePinCode;
    @BindView(R.id.tv_detail_pin_code)
    TextView tvDetailPinCode;
    @BindView(R.id.tv_setup_pin_code)
    TextView tvSetupPinCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the view fields below, which stay null until it
        // runs.
        ButterKnife.bind(this);
        tvSetupPinCode.setText(R.string.enter_pin_current);
        lock9ViewListener();
    }

    private void lock9ViewListener() {
        lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(int[] password) {

            }

            @Override
            public void onGestureFinished(int[] password) {
                // The node array is turned into text such as [1, 2, 5, 9], the same form
                // PatternLockPresenter saves, so plain string equality decides a match.
                String pattern =Arrays.toString(password);
                if(password.length<4){
                    Toast.makeText(CheckPatternCodeActivity.this,R.string.password_short,Toast.LENGTH_LONG).show();
                }else {
                    checkPatternCode(pattern);
                }
            }
        });
    }

    private void checkPatternCode(String pattern) {
        if(preferencesHelper.getString("set_pattern").equals(pattern)){
            startActivity(new Intent(this, PatternLockActivity.class));
            finish();
        }else{
            tvSetupPinCode.setText(R.string.incorrect_pass_try_again);
        }

    }

    @Override
    protected int getLayout() {
        // Per Android, requestWindowFeature only takes effect before content is added to the
        // window, so it runs while the layout id is being handed out.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_pattern_lock;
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
}
