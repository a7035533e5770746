package lib.common.widget.dialog.tip;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;

/**
 * A tip with a title, a text and up to three buttons: ll_cancel, tv_middle (shown when it has a
 * text) and tv_ok. Every button goes to the listener, which dismisses the dialog as it sees fit.
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    private final OnButtonClickListener listener;
    private final TextView tv_title;
    private final TextView tv_content;

    public TipDialog(Context context, int theme, OnButtonClickListener listener, String title, String content,
                     String cancel, String middle, String ok) {
        super(context, theme);
        this.listener = listener;
        setContentView(R.layout.dialog_tip);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        setTitle(title);
        setContent(content);
        ((TextView) findViewById(R.id.tv_cancel)).setText(cancel);
        TextView tv_middle = findViewById(R.id.tv_middle);
        tv_middle.setText(middle);
        tv_middle.setVisibility(middle.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_ok)).setText(ok);
        findViewById(R.id.ll_cancel).setOnClickListener(this);
        tv_middle.setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        listener.onButtonClick(v);
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v);
    }
}
