/*
 * Binds four views from the bus-line layout onto a QueryBusLineActivity's package-visible fields,
 * and clears them again. bind returns an InnerUnbinder whose constructor looks up each view by id
 * through the Finder. The returned Unbinder's unbind sets those same fields to null and drops its
 * own reference to the target.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class QueryBusLineActivity$$ViewBinder<T extends QueryBusLineActivity> implements ViewBinder<T> {

    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends QueryBusLineActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails if the id is absent or the view is not of the given class; the
            // quoted text names the field in that error.
            target.mRvQueryBusLine = finder.findRequiredViewAsType(source, R.id.rv_query_bus_line, "field 'mRvQueryBusLine'", RecyclerView.class);
            target.mBuslineEmptyLy = finder.findRequiredViewAsType(source, R.id.busline_empty_ly, "field 'mBuslineEmptyLy'", LinearLayout.class);
            target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
            target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRvQueryBusLine = null;
            target.mBuslineEmptyLy = null;
            target.title_textView = null;
            target.left_button = null;

            this.target = null;
        }
    }
}
