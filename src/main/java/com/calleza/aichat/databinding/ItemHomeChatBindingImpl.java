/*
 * Renders one chat message from a HomeChatBean: who sent it, either the message text or a loading
 * animation, and an optional timestamp. setChatBean sets bit 0x1, and invalidateAll sets 0x2;
 * either bit makes executeBindings read five values from the bean and restyle the whole row. Each
 * pass overwrites the gravity, color, texts and visibility of every styled view, so nothing from
 * an earlier bean remains. Nothing inside the bean is observed, so edits to it only show after the
 * bean is set again or the binding is invalidated.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.base.HomeChatBean;

public class ItemHomeChatBindingImpl extends ItemHomeChatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final TextView mboundView6;

    public ItemHomeChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root and two nested layouts at 0 to 2, two texts at 3 and
        // 4, the animation view at 5 and the timestamp text at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemHomeChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.animationView.setTag(null);
        this.nameText.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.homeCharBean is the only accepted id and routes to setChatBean; any other id returns
        // false.
        if (BR.homeCharBean == variableId) {
            setChatBean((HomeChatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatBean(@Nullable HomeChatBean ChatBean) {
        this.mChatBean = ChatBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeCharBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeChatBean chatBean = mChatBean;
        String chatBeanContent = null;
        String chatBeanCreateTime = null;
        boolean chatBeanIsMe = false;
        boolean chatBeanIsSuccess = false;
        boolean chatBeanShowMoreFunction = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, every flag stays false: the row aligns to the start, turns
                // white, shows the non-user name label, hides the message and the timestamp, and
                // shows the animation.
                if (chatBean != null) {
                    chatBeanContent = chatBean.getContent();
                    chatBeanCreateTime = chatBean.getCreateTime();
                    chatBeanIsMe = chatBean.isMe();
                    chatBeanIsSuccess = chatBean.isSuccess();
                    chatBeanShowMoreFunction = chatBean.getShowMoreFunction();
                }
            // the user's bubble on the right, the AI's on the left
            this.mboundView1.setGravity(chatBeanIsMe ? Gravity.END : Gravity.START);
            // getColorFromResource resolves the color through mboundView2's resources, so the
            // user's messages get purple_200 and all others get white.
            this.mboundView2.setBackgroundColor(getColorFromResource(this.mboundView2, chatBeanIsMe ? R.color.purple_200 : R.color.white));
            TextViewBindingAdapter.setText(this.nameText, chatBeanIsMe ? "我" : "AI助手");
            TextViewBindingAdapter.setText(this.messageText, chatBeanContent);
            // The message and the animation are exclusive: isSuccess true shows the text and hides
            // the animation, and false does the reverse. Example: a bean with isSuccess false and
            // content set still writes the content, but only the animation is visible.
            this.messageText.setVisibility(chatBeanIsSuccess ? View.VISIBLE : View.GONE);
            this.animationView.setVisibility(chatBeanIsSuccess ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.mboundView6, chatBeanCreateTime);
            // The timestamp sits on the same side as the message and is only shown when
            // getShowMoreFunction returns true.
            this.mboundView6.setGravity(chatBeanIsMe ? Gravity.END : Gravity.START);
            this.mboundView6.setVisibility(chatBeanShowMoreFunction ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatBean
        flag 1 (0x2L): null
    flag mapping end*/
}
