/*
 * Shows every stored ImageSecurity row in a two-column grid, then clears each row's new-capture
 * flag. onCreate reads the rows in descending name order and hands that same list to the injected
 * adapter. It then attaches the grid layout and the adapter to the RecyclerView and writes the
 * flag changes back one row at a time. There is no presenter, so attachView and detachPresenter
 * are empty.
 */
package com.velvolor.applock.features.image;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ImageSecurity;
import com.velvolor.applock.data.model.ImageSecurity_Table;
import com.velvolor.applock.features.base.BaseActivity;
import com.velvolor.applock.injection.component.ActivityComponent;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import javax.inject.Inject;

/**
 * Gallery of the intruder selfies, newest first. Opening it marks every selfie as seen.
 */
public class ImageIntruderSelfieActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @Inject
    ImageSecurityAdapter imageSecurityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar has to become the action bar before getSupportActionBar can return it for
        // the up arrow and title.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.intruder_selfie));
        }
        // Names are capture times (yyyyMMdd_HHmmss), so descending name order is newest first.
        List<ImageSecurity> images = SQLite.select()
                .from(ImageSecurity.class)
                .orderBy(ImageSecurity_Table.name, false)
                .queryList();
        // The list is set before the adapter is attached, because getItemCount reads it with no
        // null check.
        imageSecurityAdapter.setImages(images);
        rcvImage.setLayoutManager(new GridLayoutManager(this, 2));
        rcvImage.setAdapter(imageSecurityAdapter);
        // These are the same objects the adapter holds, and the flag is not displayed. Only rows
        // whose flag was set are written back, so reopening an all-seen gallery does no updates.
        for (ImageSecurity image : images) {
            if (image.isNewCapture()) {
                image.setNewCapture(false);
                image.update();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_intruder_selfie;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void detachPresenter() {
    }
}
