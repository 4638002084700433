// Stands in for a loading-dialog library (k2.LoadingDialog, which can't be had here): an Android
// Dialog showing a spinner and a message, built through its Builder.
package k2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    /** The type callers pass around for loading events; the dialog itself calls nothing on it. */
    public interface Listener {
    }

    private final TextView messageView;

    private LoadingDialog(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        content.addView(messageView);
        setContentView(content);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
