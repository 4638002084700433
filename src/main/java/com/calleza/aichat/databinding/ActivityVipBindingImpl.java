/*
 * Binds the VIP purchase screen to a VipStates holder and a VipActivity.ClickProxy. The screen has
 * a header with avatar, title and badge, three plan rows (month, year, forever) that each have a
 * selection background and three texts, two payment rows with selected or unselected icons, and an
 * open button. Setters and observed State changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes the whole bit set at once, rereads only the dirty State values and
 * pushes them into the views. Clicks go through seven BindingClickListener instances, each tagged
 * with a source id, back into _internalCallbackOnClick, which forwards them to the current
 * ClickProxy; bit 0x400 marks a full refresh and is the only bit that attaches those listeners.
 */
package com.calleza.aichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calleza.aichat.BR;
import com.calleza.aichat.R;
import com.calleza.aichat.activity.VipActivity;
import com.calleza.aichat.activity.VipStates;
import com.calleza.aichat.app.State;
import com.calleza.aichat.base.GoodsDataState;
import com.calleza.aichat.base.UserInfoState;
import com.calleza.aichat.bind.ImageViewBindingAdapter;
import com.google.android.material.imageview.ShapeableImageView;

import callback.BindingClickListener;

public class ActivityVipBindingImpl extends ActivityVipBinding implements BindingClickListener.BindingClickHandler {

    /**
     * No included layouts and no id-only views, so all 22 views reach the bindings array by index,
     * 0 to 21.
     */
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
    /**
     * Back button; a click goes to ClickProxy.back through callback 1.
     */
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ShapeableImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    /**
     * Badge, shown only when the user's VIP grade is above 0.
     */
    @NonNull
    public final ImageView mboundView4;
    /**
     * Month plan row; its background follows monthCheck and a click selects the month goods
     * (callback 2), while texts 6 to 8 show its desc, price and per-day amount.
     */
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    /**
     * Year plan row, wired like the month row with yearCheck, texts 10 to 12 and callback 3.
     */
    @NonNull
    public final LinearLayout mboundView9;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    /**
     * Forever plan row, with foreverCheck, texts 14 to 16 and callback 4.
     */
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final TextView mboundView16;
    /**
     * Row calling selectWxPay (callback 5); icon 18 inside it shows as selected when isWxPay is
     * true.
     */
    @NonNull
    public final LinearLayout mboundView17;
    @NonNull
    public final ImageView mboundView18;
    /**
     * Row calling selectAliPay (callback 6); icon 20 shows as selected when isWxPay is false.
     */
    @NonNull
    public final LinearLayout mboundView19;
    @NonNull
    public final ImageView mboundView20;
    /**
     * Open button: a click calls openVip and a long press calls testVipLong.
     */
    @NonNull
    public final TextView mboundView21;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    /**
     * Long-press handler for mboundView21. It reads mClickProxy at press time, so a proxy set
     * after binding is still used. With no proxy it returns false and leaves the long press
     * unconsumed; otherwise it returns whatever testVipLong reports.
     */
    @NonNull
    public final View.OnLongClickListener mboundView21androidViewViewOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View callbackArg_0) {
            VipActivity.ClickProxy clickProxy = mClickProxy;
            return clickProxy != null && clickProxy.testVipLong();
        }
    };

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 22 views into an array indexed 0 to 21, which the next
        // constructor casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots; executeBindings registers one State from
        // VipStates in each of slots 0 to 7.
        super(bindingComponent, root, 8);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback7 = new BindingClickListener(this, 7);
        // Binding is queued here rather than run; the first executeBindings sees 0x400 and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x400 is part of every mask that
                // executeBindings tests (for example, 0x400 & 0x501 != 0), so it alone reruns all
                // blocks.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter, a State change or invalidateAll has marked work that
            // executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vipStates == variableId) {
            setVipStates((VipStates) variable);
        }
        else if (BR.vipClick == variableId) {
            setClickProxy((VipActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the holder sets 0x100, which is in all eight State masks. Every State is then read
     * again from the new holder and re-registered in its slot, replacing the listener on the old
     * holder's State.
     */
    public void setVipStates(@Nullable VipStates VipStates) {
        this.mVipStates = VipStates;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vipStates);
        super.requestRebind();
    }
    /**
     * Sets 0x200, which no mask in executeBindings tests; clicks read mClickProxy when they
     * happen, so the new proxy applies at once.
     */
    public void setClickProxy(@Nullable VipActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vipClick);
        super.requestRebind();
    }

    /**
     * Called for a State registered in slot localFieldId; only fieldId 0 marks it dirty and
     * returns true. For example, a change on the yearState in slot 5 sets 0x20, and
     * executeBindings then reruns just the blocks masked with 0x520.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field n sets flag 1 << n
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a change that
        // arrives while views update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipStates vipStates = mVipStates;
        UserInfoState userInfo = null;
        boolean monthCheck = false;
        boolean yearCheck = false;
        boolean foreverCheck = false;
        GoodsDataState monthState = null;
        GoodsDataState yearState = null;
        GoodsDataState foreverState = null;
        boolean isWxPay = false;

        // Each block runs when its own State bit, the holder bit 0x100 or the full-refresh bit
        // 0x400 is set, for example 0x501 = 0x400 | 0x100 | 0x1. With no holder or no State, the
        // value falls back to null or false.
        if ((dirtyFlags & 0x501L) != 0) {
            State<UserInfoState> vipStatesUserInfo = vipStates != null ? vipStates.getUserInfo() : null;
            // Observes this State in slot 0, so its later changes come back through onFieldChange
            // with localFieldId 0.
            updateRegistration(0, vipStatesUserInfo);
            userInfo = vipStatesUserInfo != null ? vipStatesUserInfo.get() : null;
        }
        if ((dirtyFlags & 0x502L) != 0) {
            State<Boolean> vipStatesMonthCheck = vipStates != null ? vipStates.getMonthCheck() : null;
            updateRegistration(1, vipStatesMonthCheck);
            // safeUnbox turns a null Boolean into false, so an empty check State reads as
            // unselected.
            monthCheck = vipStatesMonthCheck != null && safeUnbox(vipStatesMonthCheck.get());
        }
        if ((dirtyFlags & 0x504L) != 0) {
            State<Boolean> vipStatesYearCheck = vipStates != null ? vipStates.getYearCheck() : null;
            updateRegistration(2, vipStatesYearCheck);
            yearCheck = vipStatesYearCheck != null && safeUnbox(vipStatesYearCheck.get());
        }
        if ((dirtyFlags & 0x508L) != 0) {
            State<Boolean> vipStatesForeverCheck = vipStates != null ? vipStates.getForeverCheck() : null;
            updateRegistration(3, vipStatesForeverCheck);
            foreverCheck = vipStatesForeverCheck != null && safeUnbox(vipStatesForeverCheck.get());
        }
        if ((dirtyFlags & 0x510L) != 0) {
            State<GoodsDataState> vipStatesMonthState = vipStates != null ? vipStates.getMonthState() : null;
            updateRegistration(4, vipStatesMonthState);
            monthState = vipStatesMonthState != null ? vipStatesMonthState.get() : null;
        }
        if ((dirtyFlags & 0x520L) != 0) {
            State<GoodsDataState> vipStatesYearState = vipStates != null ? vipStates.getYearState() : null;
            updateRegistration(5, vipStatesYearState);
            yearState = vipStatesYearState != null ? vipStatesYearState.get() : null;
        }
        if ((dirtyFlags & 0x540L) != 0) {
            State<GoodsDataState> vipStatesForeverState = vipStates != null ? vipStates.getForeverState() : null;
            updateRegistration(6, vipStatesForeverState);
            foreverState = vipStatesForeverState != null ? vipStatesForeverState.get() : null;
        }
        if ((dirtyFlags & 0x580L) != 0) {
            State<Boolean> vipStatesIsWxPay = vipStates != null ? vipStates.isWxPay() : null;
            updateRegistration(7, vipStatesIsWxPay);
            // A missing State also gives false here, which marks the other payment row as
            // selected.
            isWxPay = vipStatesIsWxPay != null && safeUnbox(vipStatesIsWxPay.get());
        }
        // batch finished
        if ((dirtyFlags & 0x501L) != 0) {
            // Every value is read before any view is touched, and each view update reuses the mask
            // of its read, so a view changes only when its value was reread.
            ImageViewBindingAdapter.glideheaderUrls(this.mboundView2, userInfo != null ? userInfo.getHeadUrl() : null);
            TextViewBindingAdapter.setText(this.mboundView3, userInfo != null ? userInfo.getVipInfoTitle() : null);
            // Grade 1 or higher shows the badge; grade 0 or a null userInfo gives GONE.
            this.mboundView4.setVisibility(userInfo != null && userInfo.getVipGrade() > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, goodsBackground(this.mboundView5, monthCheck));
        }
        if ((dirtyFlags & 0x504L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView9, goodsBackground(this.mboundView9, yearCheck));
        }
        if ((dirtyFlags & 0x508L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView13, goodsBackground(this.mboundView13, foreverCheck));
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // A null plan state blanks all three texts of that row.
            setGoodsText(monthState, this.mboundView6, this.mboundView7, this.mboundView8);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            setGoodsText(yearState, this.mboundView10, this.mboundView11, this.mboundView12);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            setGoodsText(foreverState, this.mboundView14, this.mboundView15, this.mboundView16);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // The two icons are always opposite: true marks icon 18 selected and icon 20
            // unselected, and false does the reverse.
            ImageViewBindingAdapter.setImgViewImg(this.mboundView18, isWxPay ? R.drawable.icon_pri_select : R.drawable.icon_pri_unselect);
            ImageViewBindingAdapter.setImgViewImg(this.mboundView20, isWxPay ? R.drawable.icon_pri_unselect : R.drawable.icon_pri_select);
        }
        // Listeners are attached only on a full refresh, and later passes leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            this.mboundView13.setOnClickListener(mCallback4);
            this.mboundView17.setOnClickListener(mCallback5);
            this.mboundView19.setOnClickListener(mCallback6);
            this.mboundView21.setOnClickListener(mCallback7);
            this.mboundView21.setOnLongClickListener(mboundView21androidViewViewOnLongClickListener);
        }
    }

    /**
     * Returns the selected label drawable when check is true and the other label drawable
     * otherwise, loaded through the view's resources.
     */
    private static android.graphics.drawable.Drawable goodsBackground(View view, boolean check) {
        return check ? getDrawableFromResource(view, R.drawable.icon_vip_label_sel) : getDrawableFromResource(view, R.drawable.icon_vip_label_del);
    }

    // name, price and price per day of one plan
    private static void setGoodsText(GoodsDataState goods, TextView desc, TextView price, TextView perDay) {
        // With null goods all three texts become null. Otherwise, for example, an actual price of
        // 68 gives "¥68" and a per-day amount of 0.5 gives "0.5元/天".
        TextViewBindingAdapter.setText(desc, goods != null ? goods.getDesc() : null);
        TextViewBindingAdapter.setText(price, goods != null ? "¥" + goods.getActualPrice() : null);
        TextViewBindingAdapter.setText(perDay, goods != null ? goods.getAmountPerDay() + "元/天" : null);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the BindingClickListener in the constructor. With no
        // ClickProxy the click is dropped, and an id outside 1 to 7 matches no case.
        VipActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                clickProxy.back();
                break;
            case 2:
                clickProxy.selectPayMonthGoods();
                break;
            case 3:
                clickProxy.selectPayYearGoods();
                break;
            case 4:
                clickProxy.selectPayForeverGoods();
                break;
            case 5:
                clickProxy.selectWxPay();
                break;
            case 6:
                clickProxy.selectAliPay();
                break;
            case 7:
                clickProxy.openVip();
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipStates.userInfo
        flag 1 (0x2L): vipStates.monthCheck
        flag 2 (0x4L): vipStates.yearCheck
        flag 3 (0x8L): vipStates.foreverCheck
        flag 4 (0x10L): vipStates.monthState
        flag 5 (0x20L): vipStates.yearState
        flag 6 (0x40L): vipStates.foreverState
        flag 7 (0x80L): vipStates.isWxPay
        flag 8 (0x100L): vipStates
        flag 9 (0x200L): clickProxy
        flag 10 (0x400L): null
    flag mapping end*/
}
