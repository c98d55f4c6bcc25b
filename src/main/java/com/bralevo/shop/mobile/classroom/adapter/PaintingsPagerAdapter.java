/*
 * Pages a ViewPager with one zoomable GestureImageView per entry of imgUrl, reusing page holders
 * through the gestures library's RecyclePagerAdapter. The adapter uses the array only for the page
 * count; binding hands each view to the optional setup listener, which gets the view but not the
 * position or URL.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bralevo.shop.mobile.classroom.domain.GestureSettingsSetupListener;

public class PaintingsPagerAdapter extends RecyclePagerAdapter<PaintingsPagerAdapter.ViewHolder> {

    private final ViewPager viewPager;
    private final String[] imgUrl;
    private final GestureSettingsSetupListener setupListener;

    public PaintingsPagerAdapter(ViewPager viewPager, String[] imgUrl,
                                 GestureSettingsSetupListener setupListener) {
        this.viewPager = viewPager;
        this.imgUrl = imgUrl;
        this.setupListener = setupListener;
    }

    @Override
    public int getCount() {
        // A null array throws here; an empty array yields no pages.
        return imgUrl.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
        ViewHolder holder = new ViewHolder(container);
        holder.image.getController().enableScrollInViewPager(viewPager);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (setupListener != null) {
            setupListener.onSetupGestureView(holder.image);
        }
    }

    /**
     * The cast requires a holder created by this adapter; any other RecyclePagerAdapter.ViewHolder
     * throws ClassCastException.
     */
    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder) {
        return ((ViewHolder) holder).image;
    }

    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        final GestureImageView image;

        ViewHolder(ViewGroup container) {
            super(new GestureImageView(container.getContext()));
            image = (GestureImageView) itemView;
        }
    }
}
