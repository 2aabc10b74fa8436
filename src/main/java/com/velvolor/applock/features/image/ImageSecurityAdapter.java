/*
 * Feeds ImageSecurity rows to a RecyclerView. Each row inflates item_image_security, Glide loads
 * the picture from the row's file path, and the name goes into the text view. setImages swaps the
 * list and asks for a full redraw.
 */
package com.velvolor.applock.features.image;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvolor.applock.R;
import com.velvolor.applock.data.model.ImageSecurity;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid of intruder selfies, each with its picture and name. setImages must be called before the
 * list is shown.
 */
public class ImageSecurityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<ImageSecurity> images;

    @Inject
    public ImageSecurityAdapter(Activity context) {
        this.context = context;
    }

    public void setImages(List<ImageSecurity> images) {
        // The list is kept by reference, so later changes by the caller show only after another
        // notify.
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_security, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        ImageSecurity image = images.get(position);
        // Glide.with(activity) ties the load to the activity's lifecycle. Loading into a recycled
        // view replaces any earlier request for that view.
        Glide.with(context).load(new File(image.getPath())).into(imageHolder.imgIntruder);
        imageHolder.txtName.setText(image.getName());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_intruder)
        ImageView imgIntruder;
        @BindView(R.id.txt_name)
        TextView txtName;

        ImageHolder(View view) {
            super(view);
            // Binding fills both views through ImageHolder_ViewBinding, which throws if the row
            // layout lacks either id.
            ButterKnife.bind(this, view);
        }
    }
}
