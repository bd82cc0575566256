// Stand-in for the maker's base library (com.viterbi.common): privacy consent dialog with agree, decline and two links.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lsrytxrj.cshdf.R;

public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onXieyi();

        void onYinsi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = text("温馨提示", 18, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView body = text("感谢您使用本应用。我们非常重视您的个人信息和隐私保护，请您在使用前仔细阅读并充分理解"
                + "《用户协议》和《隐私政策》。点击“同意”即表示您已阅读并同意上述条款。", 14, Color.DKGRAY);
        body.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(body);
        LinearLayout links = new LinearLayout(context);
        links.setGravity(Gravity.CENTER);
        links.addView(link(R.id.permissions_agreement, "《用户协议》", v -> callback.onXieyi()));
        links.addView(link(R.id.permissions_privacy, "《隐私政策》", v -> callback.onYinsi()));
        root.addView(links);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad / 2, 0, 0);
        buttons.addView(button(R.id.permissions_decline, "不同意", Color.GRAY, v -> {
            dismiss();
            callback.onNo();
        }), new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(button(R.id.permissions_agree, "同意", Color.rgb(0xE9, 0x1E, 0x63), v -> {
            dismiss();
            callback.onYes();
        }), new LinearLayout.LayoutParams(0, dp(44), 1f));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView link(int id, String s, View.OnClickListener l) {
        TextView tv = text(s, 14, Color.rgb(0x21, 0x96, 0xF3));
        tv.setId(id);
        tv.setPadding(dp(8), dp(8), dp(8), dp(8));
        tv.setOnClickListener(l);
        return tv;
    }

    private TextView button(int id, String s, int color, View.OnClickListener l) {
        TextView tv = text(s, 16, color);
        tv.setId(id);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(l);
        return tv;
    }

    private int dp(int v) {
        return Math.round(v * getContext().getResources().getDisplayMetrics().density);
    }
}
