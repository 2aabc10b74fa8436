/*
 * DBFlow row for one intruder photo: CameraActivity sets the path, the name without its image
 * extension and the new-capture flag, then calls save().
 */
package com.velvolor.applock.data.model;

import com.velvolor.applock.data.database.DBManager;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * An intruder photo, stored in the ItemImage table.
 */
@Table(name = "ItemImage", database = DBManager.class)
public class ImageSecurity extends BaseModel {

    /**
     * As the primary key, each file path names at most one row.
     */
    @Column
    @PrimaryKey
    private String path; // file path of the photo

    @Column
    private String name;

    @Column
    private boolean isNewCapture; // not yet seen by the user

    /**
     * DBFlow builds rows it reads back through this no-argument constructor.
     */
    public ImageSecurity() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNewCapture() {
        return isNewCapture;
    }

    /**
     * CameraActivity sets this to true for each photo it stores.
     */
    public void setNewCapture(boolean newCapture) {
        isNewCapture = newCapture;
    }
}
