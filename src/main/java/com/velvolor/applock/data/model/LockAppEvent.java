package com.velvolor.applock.data.model;

/**
 * Posted when an app is unlocked from the locked list; carries that app.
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
