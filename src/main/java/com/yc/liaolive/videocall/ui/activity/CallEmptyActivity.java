/*
 * Shows an incoming-call dialog over a blank screen, built from the call info passed in the
 * "chatDialogExtra" intent extra. While the dialog is up, VideoCallManager is marked as in a call.
 * Accepting finishes this screen and opens LiveCallActivity. Rejecting sends a refusal message to
 * the other user and cancels the session queue before finishing. onDestroy clears the in-call flag
 * unless the call was accepted.
 */
package com.yc.liaolive.videocall.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yc.liaolive.LiveApp;
import com.yc.liaolive.R;
import com.yc.liaolive.base.TopBaseActivity;
import com.yc.liaolive.util.ToastUtil;
import com.yc.liaolive.videocall.bean.CallExtraInfo;
import com.yc.liaolive.videocall.manager.CallSessionManager;
import com.yc.liaolive.videocall.manager.VideoCallManager;
import com.yc.liaolive.videocall.ui.dialog.CallDialog;

/**
 * 视频通话中转空白页面
 */
public class CallEmptyActivity extends TopBaseActivity {

    private static CallEmptyActivity instance;
    private CallDialog callDialog;
    private boolean navigatedToCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_empty);
        // Without the extra, no dialog is built and the screen closes; onDestroy still runs with
        // navigatedToCall false, so the in-call flag is set to false.
        if(getIntent().getParcelableExtra("chatDialogExtra")==null){
            ToastUtil.showToast("参数错误");
            finish();
        }else {
            instance=this;
            // Marked active before the dialog shows; the matching reset is in onDestroy.
            VideoCallManager.getInstance().setCallActive(true);
            callDialog=CallDialog.newInstance(this, getIntent().getParcelableExtra("chatDialogExtra")).setCallDialogListener(new CallDialog.CallDialogListener() {
                @Override
                public void onCallAccepted(CallExtraInfo info) {
                    // Set before dismissAndFinish so that onDestroy, which runs after finish,
                    // leaves the call marked active for LiveCallActivity.
                    navigatedToCall=true;
                    dismissAndFinish();
                    //接受邀请，界面跳转到通话页面
                    LiveCallActivity.start(LiveApp.getApplication().getApplicationContext(), info);
                }

                @Override
                public void onCallRejected(CallExtraInfo info) {
                    //推送拒绝的消息到发起者
                    VideoCallManager.getInstance().rejectCall(info.getToUserID(), "对方拒绝了你的通话邀请");
                    //取消接收和发起者队列
                    CallSessionManager.getInstance().cancelQueue(info.getCallUserID(), info.getCallAnchorID(), info.getRecevierId(), CallSessionManager.getInstance().getQueueRecord(info.getCallUserID()), null);
                    dismissAndFinish();
                }
            });
            // Clearing the field on any dismissal keeps dismissAndFinish and onDestroy from
            // dismissing the same dialog a second time.
            callDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    callDialog=null;
                }
            });
            callDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
        // Covers a destroy that did not come through dismissAndFinish, so the dialog does not
        // outlive its activity.
        if(callDialog!=null){
            callDialog.dismiss();
            callDialog=null;
        }
        //接听后不重置通话状态
        if(!navigatedToCall){
            VideoCallManager.getInstance().setCallActive(false);
        }
    }

    /**
     * 仅仅为了Dialog点击跳转其他通话界面的时候，可以被销毁调
     */
    public void dismissAndFinish(){
        // The field may already be null if the dismiss listener has run.
        if(callDialog!=null){
            callDialog.dismiss();
            callDialog=null;
        }
        finish();
    }
}
