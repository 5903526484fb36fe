/*
 * Robolectric tests of withdrawals against the test server and database, each starting signed in
 * as the seed user. setUp first runs the home screen, which stores the withdraw config, and waits
 * until it is stored. The tests then open WithdrawActivity by type and title through open, pick an
 * amount, fill the account fields and submit. Finally they check the balance on the server, in the
 * database and on screen, or the toast of a refusal.
 */
package com.quavanor.huizhaoquan.ui.withdraw;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.ui.home.MainActivity;
import com.quavanor.huizhaoquan.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        TestEnv.signInSeedUser();
        // The home stores the withdraw amounts of the server's config.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Wait until the three configs are stored before any test opens a withdraw screen.
        TestEnv.await(() -> database.getWithdrawConfigDao().getWithdrawConfigs(3).blockingFirst().size() == 3);
    }

    @Test
    public void withdrawalWithinTheBalanceLowersItAndIsRecorded() throws Exception {
        WithdrawListActivity ways = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        RecyclerView list = ways.findViewById(R.id.recyclerview);
        TestEnv.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        TestEnv.click(list.findViewHolderForAdapterPosition(0).itemView);
        // Robolectric only records the started intent, so the withdraw screen is built from it
        // here.
        Intent alipay = shadowOf(ways).getNextStartedActivity();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, alipay).setup().get();
        TestEnv.settle();
        ((EditText) withdraw.findViewById(R.id.et_account1_editor)).setText("pay@example.com");
        ((EditText) withdraw.findViewById(R.id.et_name_editor)).setText("张三");
        // No amount is tapped. The history below must show 10元, the first amount in the 支付宝 list.
        TestEnv.click(withdraw.findViewById(R.id.btn_submit));
        TestEnv.await(withdraw::isFinishing);
        // The new balance must reach the list screen, the stored user and the server alike.
        TestEnv.await(() -> TestEnv.texts(ways.findViewById(R.id.tv_balance)).contains("50000"));
        assertEquals(50000, database.getUserDao().findUser().blockingGet().getMoney());
        assertEquals(50000, ApiClient.getService().getUserInfo().blockingFirst().getItems().getMoney());

        WithdrawHistoryActivity history = Robolectric.buildActivity(WithdrawHistoryActivity.class).setup().get();
        TestEnv.await(() -> TestEnv.texts(history.findViewById(R.id.content)).contains("10元"));
        assertTrue(TestEnv.texts(history.findViewById(R.id.content)).contains("支付宝提现"));
    }

    @Test
    public void withdrawalEndsWhenTheOptionsCantBeRefreshedAfterIt() throws Exception {
        // A server whose config the app can't read: the options' refresh after the withdrawal fails.
        TestEnv.reset(seed -> seed.getAsJsonObject("config").addProperty("is_goods_share", "x"));
        // Opens 支付宝 directly. Submitting must still finish the screen, and the server's balance
        // must still drop to 50000.
        WithdrawActivity withdraw = open(1, "支付宝提现");
        ((EditText) withdraw.findViewById(R.id.et_account1_editor)).setText("pay@example.com");
        ((EditText) withdraw.findViewById(R.id.et_name_editor)).setText("张三");
        TestEnv.click(withdraw.findViewById(R.id.btn_submit));
        TestEnv.await(withdraw::isFinishing);
        assertEquals(50000, ApiClient.getService().getUserInfo().blockingFirst().getItems().getMoney());
    }

    @Test
    public void withdrawalAboveTheServersBalanceIsRefusedWithItsMessage() throws Exception {
        // Withdraws 50 straight through the API first, which leaves 10000 on the server.
        ApiClient.getService().withdrawToAlipay(50, "张三", "pay@example.com", "token").blockingFirst();
        WithdrawActivity withdraw = open(1, "支付宝提现");
        RecyclerView amounts = withdraw.findViewById(R.id.recyclerview);
        TestEnv.await(() -> amounts.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is 20元 in the 支付宝 list. By these tests' numbers a yuan is 1000 in getMoney
        // (10元 leaves 50000, 50 leaves 10000), so this 20000 is more than is left.
        TestEnv.click(amounts.findViewHolderForAdapterPosition(1).itemView);
        ((EditText) withdraw.findViewById(R.id.et_account1_editor)).setText("pay@example.com");
        ((EditText) withdraw.findViewById(R.id.et_name_editor)).setText("张三");
        TestEnv.click(withdraw.findViewById(R.id.btn_submit));
        TestEnv.await(() -> "余额不足，无法提现".equals(ShadowToast.getTextOfLatestToast()));
        // The refused withdrawal must leave the server balance as it was.
        assertEquals(10000, ApiClient.getService().getUserInfo().blockingFirst().getItems().getMoney());
    }

    @Test
    public void eachTypeListsItsOwnAmountsAndAccountBoxes() throws Exception {
        WithdrawActivity alipay = open(1, "支付宝提现");
        assertEquals(Arrays.asList("10元", "20元", "50元"), amounts(alipay));
        assertEquals(1, accountBoxes(alipay));
        WithdrawActivity wechat = open(2, "微信提现");
        assertEquals(Arrays.asList("5元", "10元", "30元"), amounts(wechat));
        assertEquals(0, accountBoxes(wechat));
        WithdrawActivity phone = open(3, "话费充值");
        assertEquals(Arrays.asList("10元", "30元", "50元"), amounts(phone));
        assertEquals(0, accountBoxes(phone));
    }

    /**
     * Counts the visible account fields, from 0 to 2. isShown is false when the field or any of
     * its ancestors is hidden.
     */
    private static int accountBoxes(WithdrawActivity withdraw) {
        return (withdraw.findViewById(R.id.et_account1_editor).isShown() ? 1 : 0)
                + (withdraw.findViewById(R.id.et_account2_editor).isShown() ? 1 : 0);
    }

    private static java.util.List<String> amounts(WithdrawActivity withdraw) throws Exception {
        RecyclerView amounts = withdraw.findViewById(R.id.recyclerview);
        // Every type lists three amounts, so wait until all three rows are bound.
        TestEnv.await(() -> TestEnv.texts(amounts).size() == 3);
        return TestEnv.texts(amounts);
    }

    /**
     * Opens the withdraw screen for a type (1 支付宝, 2 微信, 3 话费 in these tests) and lets its loading
     * settle before returning.
     */
    private static WithdrawActivity open(int type, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("type", type).putExtra("title", title);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TestEnv.settle();
        return activity;
    }
}
