/*
 * Sets vertical gaps for RecyclerView items. Every item gets space pixels below it, and only the
 * item at adapter position 0 also gets space above, so n rows show n+1 equal gaps.
 */
package com.bralevo.shop.mobile.classroom.domain;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView行间距：每行下方留space像素，第一行上方也留space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
