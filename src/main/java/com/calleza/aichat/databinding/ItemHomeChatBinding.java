/*
 * Declares a chat item binding with a Lottie animation view, a name TextView and a message
 * TextView, plus one bindable HomeChatBean. The getter returns the stored bean, and subclasses
 * implement the setter.
 */
package com.calleza.aichat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calleza.aichat.base.HomeChatBean;

public abstract class ItemHomeChatBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView messageText;

    /**
     * Starts null, so getChatBean returns null until the setter runs.
     */
    @Bindable
    public HomeChatBean mChatBean;

    /**
     * The three views are stored in the order given and never replaced afterwards.
     */
    public ItemHomeChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView, TextView nameText, TextView messageText
           ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.nameText = nameText;
        this.messageText = messageText;
    }

    @Nullable
    public HomeChatBean getChatBean() {
        return mChatBean;
    }

    /**
     * Concrete subclasses must implement this setter; it takes null.
     */
    public abstract void setChatBean(@Nullable HomeChatBean chatBean);

}
