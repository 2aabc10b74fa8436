package com.velvolor.applock.data.model;

/**
 * A lock-screen theme preview; the list is kept in Hawk, so every field is a plain value.
 */
public class Theme {
    private int id;
    private int pathTheme; // drawable resource of the preview
    private boolean apply;
    private boolean free;
    private boolean watchAds;

    public Theme(int id, int pathTheme, boolean apply, boolean free, boolean watchAds) {
        this.id = id;
        this.pathTheme = pathTheme;
        this.apply = apply;
        this.free = free;
        this.watchAds = watchAds;
    }

    public int getId() {
        return id;
    }

    public int getPathTheme() {
        return pathTheme;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isWatchAds() {
        return watchAds;
    }

    public void setWatchAds(boolean watchAds) {
        this.watchAds = watchAds;
    }
}
