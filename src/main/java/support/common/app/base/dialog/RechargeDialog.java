package support.common.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.bratetix.commonapp.R;

/**
 * Says the balance is short and offers a recharge: iv_cancel and tv_ok go to the listener.
 */
public class RechargeDialog extends Dialog {

    public RechargeDialog(Context context, int theme, final RechargeDialogListener listener) {
        super(context, theme);
        setContentView(R.layout.dialog_recharge);
        findViewById(R.id.iv_cancel).setOnClickListener(listener::onViewClick);
        findViewById(R.id.tv_ok).setOnClickListener(listener::onViewClick);
    }

    public interface RechargeDialogListener {
        void onViewClick(android.view.View v);
    }
}
