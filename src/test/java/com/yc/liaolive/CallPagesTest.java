/*
 * Robolectric tests of the incoming-call pages, the full-screen LiveCallInActivity and the
 * dialog-based CallEmptyActivity. Each test sets a user id, seeds a queue record, opens the page
 * with a CallExtraInfo, taps accept or reject, checks that ringing stopped and the page finished,
 * then checks either the started LiveCallActivity or the reject message and cleared queue.
 */
package com.yc.liaolive;

import android.app.*;
import android.content.Intent;
import android.os.Vibrator;
import android.view.Window;
import android.widget.TextView;

import com.yc.liaolive.server.CallServer;
import com.yc.liaolive.user.manager.UserManager;
import com.yc.liaolive.videocall.bean.CallExtraInfo;
import com.yc.liaolive.videocall.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.yc.liaolive.videocall.manager.VideoCallManager.getInstance;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class CallPagesTest {
    private ActivityController<?> page;
    private Window window;

    /**
     * The info names a as target and caller, b as anchor and me as receiver at price 20; the relay
     * page shows its view in a dialog, so its buttons are found in the latest dialog's window.
     */
    private void press(Class<? extends Activity> type, String userId, int button) {
        UserManager.getInstance().setUserId(userId);
        CallServer.QUEUES.put("a", "r");
        page = buildActivity(type, new Intent().putExtra("chatDialogExtra", new CallExtraInfo("a", "小美", "u", "a", "b", "me", "20"))).setup();
        window = type == CallEmptyActivity.class ? ShadowDialog.getLatestDialog().getWindow() : page.get().getWindow();
        assertEquals("小美", text(R.id.tv_nickname));
        assertTrue(ringing());
        window.findViewById(button).performClick();
        assertFalse(ringing());
        assertTrue(page.get().isFinishing());
    }

    private String text(int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    private boolean ringing() {
        return shadowOf(LiveApp.getApplication().getSystemService(Vibrator.class)).isVibrating();
    }

    private void assertCallOpened() {
        page.destroy();
        // Launches LiveCallActivity from the intent the pressed page started and checks that the
        // active flag is set while it is open and cleared on destroy.
        page = buildActivity(LiveCallActivity.class, shadowOf(LiveApp.getApplication()).getNextStartedActivity()).setup();
        assertEquals("小美", page.get().getTitle());
        assertTrue(getInstance().isCallActive());
        page.destroy();
        assertFalse(getInstance().isCallActive());
    }

    private void assertRejected() {
        // remove reads and clears the message in one step.
        assertEquals("对方拒绝了你的通话邀请", CallServer.MESSAGES.remove("a"));
        assertNull(CallServer.QUEUES.get("a"));
    }

    @Test
    public void answerOnIncomingCallPage() {
        press(LiveCallInActivity.class, "me", R.id.btn_accept);
        // User me is the receiver, so the tips show income per minute; in the reject test user a
        // is the caller and the tips show cost.
        assertEquals("每分钟收益20积分", text(R.id.tv_tips));
        assertCallOpened();
    }

    @Test
    public void rejectOnIncomingCallPage() {
        press(LiveCallInActivity.class, "a", R.id.btn_reject);
        assertEquals("每分钟支出20钻石", text(R.id.tv_tips));
        assertRejected();
        page.destroy();
        assertFalse(getInstance().isCallActive());
    }

    @Test
    public void answerInRelayPage() {
        press(CallEmptyActivity.class, null, R.id.btn_accept);
        assertCallOpened();
    }

    @Test
    public void rejectInRelayPage() {
        press(CallEmptyActivity.class, null, R.id.btn_reject);
        assertRejected();
    }

    @Test
    public void pagesWithoutInfoClose() {
        // Without the chatDialogExtra extra both pages finish at once and show an error toast.
        assertTrue(buildActivity(LiveCallInActivity.class).setup().get().isFinishing());
        assertEquals("接听失败，参数错误", getTextOfLatestToast());
        assertTrue(buildActivity(CallEmptyActivity.class).setup().get().isFinishing());
        assertEquals("参数错误", getTextOfLatestToast());
    }
}
