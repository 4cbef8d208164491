/*
 * Dialog form of the incoming-call screen: it fills a LiveCallInLayout with the caller's avatar
 * and nickname and turns its accept and reject taps into listener calls carrying the same
 * CallExtraInfo. Vibration follows the dialog's visibility.
 */
package com.yc.liaolive.videocall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.yc.liaolive.videocall.bean.CallExtraInfo;
import com.yc.liaolive.videocall.view.LiveCallInLayout;

public class CallDialog extends Dialog {
    private final LiveCallInLayout callInLayout;
    private final CallExtraInfo info;

    private CallDialog(Activity activity, CallExtraInfo info) {
        super(activity);
        this.info = info;
        callInLayout = new LiveCallInLayout(activity);
        callInLayout.setHeadImg(info.getToAvatar());
        callInLayout.setNickname(info.getToNickName());
        setContentView(callInLayout);
    }

    public static CallDialog newInstance(Activity activity, CallExtraInfo info) {
        return new CallDialog(activity, info);
    }

    /**
     * Returns this so it can be chained after newInstance; until it is called the buttons have no
     * click listener.
     */
    public CallDialog setCallDialogListener(final CallDialogListener listener) {
        callInLayout.setOnFunctionListener(new LiveCallInLayout.FunctionListener() {
            @Override
            public void onAcceptCall() {
                listener.onCallAccepted(info);
            }

            @Override
            public void onRejectCall() {
                listener.onCallRejected(info);
            }
        });
        return this;
    }

    @Override
    protected void onStart() {
        // Ringing starts each time the dialog is shown and stops when it is hidden or dismissed.
        callInLayout.onStart();
    }

    @Override
    protected void onStop() {
        callInLayout.onStop();
    }

    public interface CallDialogListener {
        void onCallAccepted(CallExtraInfo info);

        void onCallRejected(CallExtraInfo info);
    }
}
