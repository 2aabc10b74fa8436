package com.velvolor.applock.data.model;

/**
 * Posted when an app's lock changes outside the All apps tab (the locked list, the search); carries
 * that app.
 */
public class LockAppEvent {
    private ItemApplication itemApplication;

    public LockAppEvent(ItemApplication itemApplication) {
        this.itemApplication = itemApplication;
    }

    public ItemApplication getItemApplication() {
        return itemApplication;
    }
}
