package com.velvolor.applock.features.main.search;

import com.zendaria.tracker.base.MvpView;
import com.velvolor.applock.data.model.ItemApplication;

import java.util.List;

/**
 * SearchPresenter hands the apps matching the typed text to the search screen.
 */
interface SearchListener extends MvpView {
    void showSearchResult(List<ItemApplication> applications);
}
