/*
 * Robolectric tests of the user centre and account screens: sign-in and the header, OpenInstall
 * reporting, a nickname change, phone binding, a settings entry and the debug reset. Checks run
 * against both local state in AppDatabase and the test server, through ApiClient calls and
 * TestEnv.serverLog. setUp resets the environment, clears the first-start flag and keeps the
 * database instance. awaitUserCenter waits until the page-2 fragment is attached and returns its
 * view for text checks.
 */
package com.quavanor.huizhaoquan.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fm.openinstall.OpenInstall;
import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.adapter.SettingItemBinder;
import com.quavanor.huizhaoquan.ui.home.MainActivity;
import com.quavanor.huizhaoquan.ui.home.UserCenterFragment;
import com.quavanor.huizhaoquan.ui.login.BindPhoneActivity;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;
import com.quavanor.huizhaoquan.util.AppSettings;
import com.xwray.groupie.GroupAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signedOutHeaderOffersLoginAndLoginShowsTheUser() throws Exception {
        // Page 2 is the user-centre tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 2)).setup().get();
        View center = awaitUserCenter(main);
        TestEnv.await(() -> TestEnv.texts(center).contains("登录"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping ll_login signs in; the activity then finishes with RESULT_OK.
        TestEnv.click(login.findViewById(R.id.ll_login));
        TestEnv.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Signing in stores the user locally, and the header reads its nickname and id.
        User user = database.getUserDao().findUser().blockingGet();
        assertEquals("省钱小能手", user.getNickname());

        // The header refreshes in place, without being rebuilt, to show the nickname and the user
        // id.
        TestEnv.await(() -> TestEnv.texts(center).contains("省钱小能手") && TestEnv.texts(center).contains("ID " + user.getUserid()));
        assertTrue(!TestEnv.texts(center).contains("登录"));
        // A start without OpenInstall data reports none.
        TestEnv.settle();
        // Settling first lets any pending report reach the server log before checking that none
        // was made.
        assertFalse(TestEnv.serverLog().contains("open install"));
    }

    @Test
    public void signInAfterAStartWithInstallDataReportsIt() throws Exception {
        // The install data is set before MainActivity starts, so that start can pick it up and
        // report it on the later sign-in.
        OpenInstall.setInstallData("{\"inviter\":\"10001\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestEnv.click(login.findViewById(R.id.ll_login));
        // The report names the signed-in user's id and carries the install data unchanged.
        TestEnv.await(() -> TestEnv.serverLog().contains("open install of 20001: {\"inviter\":\"10001\"}"));
    }

    @Test
    public void nicknameChangeReachesTheServerAndTheHeader() throws Exception {
        TestEnv.signInSeedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 2)).setup().get();
        View center = awaitUserCenter(main);
        TestEnv.await(() -> TestEnv.texts(center).contains("老用户"));

        // The nickname extra gives the screen its current name.
        Intent intent = new Intent(main, ChangeNicknameActivity.class).putExtra("nickname", "老用户");
        ChangeNicknameActivity change = Robolectric.buildActivity(ChangeNicknameActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.et_nickname)).setText("新名字");
        TestEnv.click(change.findViewById(R.id.tv_save));
        TestEnv.await(change::isFinishing);
        // Reads the name back from the server, so the change was sent and not only stored locally.
        assertEquals("新名字", ApiClient.getService().getUserInfo().blockingFirst().getItems().getNickname());
        TestEnv.await(() -> TestEnv.texts(center).contains("新名字"));
    }

    @Test
    public void phoneBindsWithTheSentCodeOnly() throws Exception {
        TestEnv.signInSeedUser();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phone = bind.findViewById(R.id.et_phone);
        EditText code = bind.findViewById(R.id.et_password);
        assertEquals("获取验证码", ((android.widget.Button) bind.findViewById(R.id.tvSend)).getText().toString());

        phone.setText("12345");
        TestEnv.click(bind.findViewById(R.id.tvSend));
        // A five-digit number is rejected with a toast before any code is requested.
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());

        phone.setText("13912345678");
        TestEnv.click(bind.findViewById(R.id.tvSend));
        TestEnv.await(() -> TestEnv.serverLog().contains("sms code for 13912345678"));
        // The server logs the code it sent, and the regex pulls out its six digits.
        Matcher sent = Pattern.compile("sms code for 13912345678: (\\d{6})").matcher(TestEnv.serverLog());
        assertTrue(sent.find());

        // Picks a six-digit code that is sure to differ from the one sent.
        code.setText(sent.group(1).equals("000000") ? "111111" : "000000");
        TestEnv.click(bind.findViewById(R.id.tv_bind));
        // The wrong-code toast follows a server reply, so it is polled for.
        TestEnv.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        code.setText(sent.group(1));
        TestEnv.click(bind.findViewById(R.id.tv_bind));
        TestEnv.await(bind::isFinishing);
        // The mobile must be stored both locally and on the server.
        assertEquals("13912345678", database.getUserDao().findUser().blockingGet().getMobile());
        assertEquals("13912345678", ApiClient.getService().getUserInfo().blockingFirst().getItems().getMobile());
    }

    @Test
    public void settingsEntryOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 2)).setup().get();
        View center = awaitUserCenter(main);
        RecyclerView list = center.findViewById(R.id.recyclerview);
        GroupAdapter adapter = (GroupAdapter) list.getAdapter();
        // settingPosition returns -1 until the entry's row exists, so the wait covers the
        // asynchronous load of the settings list.
        TestEnv.await(() -> settingPosition(adapter, "在线客服") >= 0);
        int position = settingPosition(adapter, "在线客服");
        list.scrollToPosition(position);
        // Scrolling and settling give the row a laid-out holder to click.
        TestEnv.settle();
        TestEnv.click(list.findViewHolderForAdapterPosition(position).itemView);
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void debugResetSignsTheUserOut() throws Exception {
        TestEnv.signInSeedUser();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        RecyclerView list = debug.findViewById(R.id.recyclerview);
        TestEnv.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The first row of the debug list performs the reset.
        TestEnv.click(list.findViewHolderForAdapterPosition(0).itemView);
        TestEnv.await(debug::isFinishing);
        // The stored user's Maybe must be empty once the reset has finished.
        assertTrue(database.getUserDao().findUser().isEmpty().blockingGet());
        try {
            // A successful call reaches the AssertionError. A signed-out call must instead fail
            // with ApiError code 401001.
            ApiClient.getService().getUserInfo().blockingFirst();
            throw new AssertionError("signed out");
        } catch (com.quavanor.huizhaoquan.api.ApiError expected) {
            assertEquals(Integer.valueOf(401001), expected.getCode());
        }
    }

    /**
     * Linear scan for the SettingItemBinder whose setting has the given name, returning -1 when
     * there is none.
     */
    private static int settingPosition(GroupAdapter adapter, String name) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof SettingItemBinder
                    && name.equals(((SettingItemBinder) adapter.getItem(i)).getSetting().getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Polls until the user-centre fragment is attached, because getView would otherwise be read
     * from null.
     */
    private static View awaitUserCenter(MainActivity main) throws Exception {
        TestEnv.await(() -> TestEnv.findFragment(main.getSupportFragmentManager(), UserCenterFragment.class) != null);
        return TestEnv.findFragment(main.getSupportFragmentManager(), UserCenterFragment.class).getView();
    }
}
