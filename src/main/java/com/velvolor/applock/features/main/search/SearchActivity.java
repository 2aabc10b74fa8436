/*
 * Lets the user type a query and lists matching apps vertically. Each text change sends the
 * application's app list flow and the full text to SearchPresenter. The presenter answers through
 * showSearchResult, which hands the list to ListAppSearchAdapter and redraws it. Lock toggling
 * happens inside the adapter, not here.
 */
package com.velvolor.applock.features.main.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velvolor.applock.AppLockApplication;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ItemApplication;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.injection.component.ActivityComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * Opened by MainActivity's search button. Each change of the text lists the apps whose name
 * contains it, each with its lock button.
 */
public class SearchActivity extends BaseActivity implements SearchListener {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @Inject
    ListAppSearchAdapter listAppSearchAdapter;
    @Inject
    SearchPresenter searchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with an empty list, so nothing shows until the first text change.
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(listAppSearchAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        searchPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        searchPresenter.detachView();
    }

    @OnTextChanged(R.id.edt_search)
    void onSearchTextChanged(CharSequence text) {
        // Every edit, including deletions, starts a new search with the whole current text. The
        // app list flow is fetched from AppLockApplication on each call.
        searchPresenter.searchApplication(((AppLockApplication) getApplication()).getListAppFlow(), text.toString());
    }

    @OnClick(R.id.img_back)
    void onBackClick(View view) {
        finish();
    }

    @Override
    public void showSearchResult(List<ItemApplication> applications) {
        listAppSearchAdapter.setApplications(applications);
        // setApplications only stores the list, so the redraw must be requested here.
        listAppSearchAdapter.notifyDataSetChanged();
    }
}
