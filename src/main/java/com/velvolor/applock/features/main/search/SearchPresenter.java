package com.velvolor.applock.features.main.search;

import com.zendaria.tracker.base.BasePresenter;
import com.velvolor.applock.data.database.ListAppFlow;
import com.velvolor.applock.data.model.ItemApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Looks up apps by name for the search screen.
 */
public class SearchPresenter extends BasePresenter<SearchListener> {
    @Inject
    public SearchPresenter() {
    }

    /**
     * Blank text lists nothing; otherwise every app whose name contains the text.
     */
    public void searchApplication(ListAppFlow listAppFlow, String search) {
        List<ItemApplication> applications = new ArrayList<>();
        if (!search.trim().isEmpty()) {
            applications = listAppFlow.searchApplication(search.trim());
        }
        if (getView() != null) {
            getView().showSearchResult(applications);
        }
    }
}
