/*
 * Incoming-call view: inflates the call-in layout, shows the caller's image, nickname and a tips
 * line, routes the accept and reject buttons to one FunctionListener, and vibrates in a repeating
 * pattern between onStart and onStop. onDestroy only stops the vibration.
 */
package com.yc.liaolive.videocall.view;

import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.liaolive.R;

public class LiveCallInLayout extends FrameLayout {
    private final Vibrator vibrator = getContext().getSystemService(Vibrator.class);
    private int chatDeplete;
    private boolean callOut;

    public LiveCallInLayout(Context context) {
        super(context);
        addView(inflate(context, R.layout.view_live_call_in, null));
    }

    public void setOnFunctionListener(final FunctionListener functionListener) {
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click that is not btn_accept counts as reject, since only the two buttons
                // get this listener.
                if (v.getId() == R.id.btn_accept) {
                    functionListener.onAcceptCall();
                } else {
                    functionListener.onRejectCall();
                }
            }
        };
        findViewById(R.id.btn_accept).setOnClickListener(onClickListener);
        findViewById(R.id.btn_reject).setOnClickListener(onClickListener);
    }

    /**
     * The url goes through Uri.parse, so a null url throws before any image is set.
     */
    public void setHeadImg(String url) {
        ((ImageView) findViewById(R.id.iv_head)).setImageURI(Uri.parse(url));
    }

    public void setNickname(String nickname) {
        ((TextView) findViewById(R.id.tv_nickname)).setText(nickname);
    }

    public void setTips(CharSequence tips) {
        ((TextView) findViewById(R.id.tv_tips)).setText(tips);
    }

    public void setChatDeplete(int chatDeplete) {
        this.chatDeplete = chatDeplete;
    }

    public void setCallOut(boolean callOut) {
        this.callOut = callOut;
    }

    public void onStart() {
        // Pattern {0, 1000, 1000} starts at once, vibrates 1000 ms, pauses 1000 ms; repeat index 0
        // loops it until cancel.
        vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
    }

    public void onStop() {
        vibrator.cancel();
    }

    public void onDestroy() {
        onStop();
    }

    public interface FunctionListener {
        void onAcceptCall();

        void onRejectCall();
    }
}
