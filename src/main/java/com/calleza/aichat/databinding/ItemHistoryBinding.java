/*
 * Declares a list item binding with date, content and status TextViews and one bindable
 * submission-details variable. The views are fixed at construction, the getter returns the stored
 * value, and subclasses implement the setter.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calleza.aichat.base.WiritingSubmitDetailsState;

public abstract class ItemHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView statusText;

    /**
     * Starts null, so getSubmitDetails returns null until the setter assigns it.
     */
    @Bindable
    public WiritingSubmitDetailsState mSubmitDetails;

    public ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView dateText, TextView contentText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.contentText = contentText;
        this.statusText = statusText;
    }

    @Nullable
    public WiritingSubmitDetailsState getSubmitDetails() {
        return mSubmitDetails;
    }

    /**
     * Concrete subclasses must implement this setter; it takes null.
     */
    public abstract void setSubmitDetails(@Nullable WiritingSubmitDetailsState submitDetails);

}
