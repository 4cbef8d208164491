/*
 * Call page opened after an accepted call: start passes the CallExtraInfo under the
 * chatDialogExtra key, onCreate titles the page with the other party's nickname, and onDestroy
 * clears the active-call flag.
 */
package com.yc.liaolive.videocall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yc.liaolive.base.TopBaseActivity;
import com.yc.liaolive.videocall.bean.CallExtraInfo;
import com.yc.liaolive.videocall.manager.VideoCallManager;

/**
 * 视频需摄像头和媒体服务器，未重建
 */
public class LiveCallActivity extends TopBaseActivity {

    public static void start(Context context, CallExtraInfo callInfo) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
        // application.
        context.startActivity(new Intent(context, LiveCallActivity.class).putExtra("chatDialogExtra", callInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required; without it getParcelableExtra returns null and this line throws.
        setTitle(getIntent().<CallExtraInfo>getParcelableExtra("chatDialogExtra").getToNickName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoCallManager.getInstance().setCallActive(false);
    }
}
