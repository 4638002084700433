/*
 * Plain view binding, with no data-binding expressions, whose getRoot returns the RelativeLayout
 * stored in the public, non-final rootView field.
 */
package com.calleza.aichat.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogProLoadingBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
