/*
 * Full-screen incoming-call page that shows the other party's avatar, nickname and per-minute
 * price, and lets the user accept or reject. start() launches it with the call info as the
 * "chatDialogExtra" extra. onCreate validates that extra, marks VideoCallManager as in a call and
 * publishes the static instance. initViews builds a LiveCallInLayout into the bound container. Its
 * accept callback hands off to LiveCallActivity, and its reject callback notifies the caller and
 * cancels the session queue. onDestroy clears the instance, releases the layout and resets the
 * in-call flag unless the user accepted.
 */
package com.yc.liaolive.videocall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import com.yc.liaolive.LiveApp;
import com.yc.liaolive.R;
import com.yc.liaolive.base.BaseActivity;
import com.yc.liaolive.databinding.CallInBinding;
import com.yc.liaolive.user.manager.UserManager;
import com.yc.liaolive.util.ToastUtil;
import com.yc.liaolive.videocall.bean.CallExtraInfo;
import com.yc.liaolive.videocall.manager.CallSessionManager;
import com.yc.liaolive.videocall.manager.VideoCallManager;
import com.yc.liaolive.videocall.view.LiveCallInLayout;

public class LiveCallInActivity extends BaseActivity<CallInBinding> {
    private static LiveCallInActivity instance;
    private CallExtraInfo callInfo;
    private LiveCallInLayout callInLayout;
    private boolean navigatedToCall = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, such as the
     * application context.
     */
    public static void start(Context context, CallExtraInfo callInfo) {
        Intent intent = new Intent(context, LiveCallInActivity.class);
        intent.putExtra("chatDialogExtra", callInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns null before onCreate succeeds and after onDestroy.
     */
    public static LiveCallInActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callInfo = getIntent().getParcelableExtra("chatDialogExtra");
        // On a missing extra nothing else is set up; initViews then builds nothing because
        // callInfo is null.
        if (callInfo == null) {
            ToastUtil.showToast("接听失败，参数错误");
            finish();
        } else {
            VideoCallManager.getInstance().setCallActive(true);
            instance = this;
            setContentView(R.layout.activity_call_in);
        }
    }

    @Override
    public void initViews() {
        // Guards against the failed-extra path and an unbound layout, so callInLayout can stay
        // null; later methods check for that.
        if (callInfo != null && bindingView != null) {
            callInLayout = new LiveCallInLayout(this);
            callInLayout.setOnFunctionListener(new LiveCallInLayout.FunctionListener() {
                @Override
                public void onAcceptCall() {
                    // Set before finish so onDestroy keeps the call marked active for
                    // LiveCallActivity.
                    navigatedToCall = true;
                    callInLayout.onStop();
                    finish();
                    LiveCallActivity.start(LiveApp.getApplication().getApplicationContext(), callInfo);
                }

                @Override
                public void onRejectCall() {
                    // Kept false so onDestroy resets the in-call flag after a rejection.
                    navigatedToCall = false;
                    callInLayout.onStop();
                    VideoCallManager.getInstance().rejectCall(callInfo.getToUserID(), "对方拒绝了你的通话邀请");
                    // The queue record is looked up by the caller's user id, the same id passed as
                    // the first argument.
                    CallSessionManager.getInstance().cancelQueue(callInfo.getCallUserID(), callInfo.getCallAnchorID(), callInfo.getRecevierId(), CallSessionManager.getInstance().getQueueRecord(callInfo.getCallUserID()), null);
                    finish();
                }
            });
            callInLayout.setBackgroundResource(R.drawable.shape_mackcall_bg);
            bindingView.callContainer.addView(callInLayout);
            callInLayout.setHeadImg(callInfo.getToAvatar());
            callInLayout.setNickname(callInfo.getToNickName());
            // The current user is the caller when their id matches getCallUserID. The caller sees
            // spending in diamonds, and the receiver sees earnings in points.
            boolean isCallOut = TextUtils.equals(UserManager.getInstance().getUserId(), callInfo.getCallUserID());
            callInLayout.setTips(Html.fromHtml(isCallOut ? "每分钟<font color='#FF7575'>支出</font>" + callInfo.getPrice() + "钻石" :
                    "每分钟<font color='#FF7575'>收益</font>" + callInfo.getPrice() + "积分"));
            // The price string must parse as a decimal integer. For example, price "10" gives the
            // caller a depletion of 10 and the receiver 0.
            callInLayout.setChatDeplete(isCallOut ? Integer.valueOf(callInfo.getPrice()) : 0);
            callInLayout.setCallOut(isCallOut);
        }
    }

    @Override
    public void onResumeLayout() {
        if (callInLayout != null) {
            callInLayout.onStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so getInstance never hands out a destroyed activity.
        instance = null;
        // Null when onCreate bailed out or initViews found no binding.
        if (callInLayout != null) {
            callInLayout.onDestroy();
        }
        //进入通话页面时不重置通话状态
        if (!navigatedToCall) {
            VideoCallManager.getInstance().setCallActive(false);
        }
    }
}
