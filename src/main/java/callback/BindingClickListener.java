package callback;

import android.view.View;

/**
 * Click listener of the bindings: hands each click to its binding with the source id it was built
 * with.
 */
public final class BindingClickListener implements View.OnClickListener {

    final BindingClickHandler mListener;
    final int mSourceId;

    public BindingClickListener(BindingClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface BindingClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
