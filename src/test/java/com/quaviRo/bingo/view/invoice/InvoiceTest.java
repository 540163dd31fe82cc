package com.quaviRo.bingo.view.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import bingo.server.Pay;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Test
    public void makeAnInvoiceFromPaidOrdersAndSeeItsHistoryAndDetail() {
        String phone = "13130000021";
        MainActivity main = Flow.login(phone);
        Flow.paidRecharge(phone, "50");
        String first = payOrder(phone, "12.5"), second = payOrder(phone, "7.5");
        Flow.click(main, R.id.ll_my_wallet);
        MyPurseActivity2 purse = open(main, MyPurseActivity2.class);
        Flow.click(purse, R.id.linear_invoice);
        InvoiceActivity invoice = open(purse, InvoiceActivity.class);

        Flow.click(invoice, R.id.tv_open_invoice);
        MakeInvoiceListActivity list = open(invoice, MakeInvoiceListActivity.class);
        Flow.await(() -> Flow.texts(list.findViewById(R.id.core_list_view_id)).contains(second));
        Flow.click(list, R.id.linear_all_selected);
        assertEquals("20.00", ((TextView) list.findViewById(R.id.tv_total_price)).getText().toString());
        Flow.click(list, R.id.tv_next_step);
        MakeInvoiceActivity make = open(list, MakeInvoiceActivity.class);
        assertEquals("20.00", ((TextView) make.findViewById(R.id.tv_total_price)).getText().toString());
        ((EditText) make.findViewById(R.id.edit_invoice_title)).setText("一三一三科技有限公司");
        ((EditText) make.findViewById(R.id.edit_duty_paragraph)).setText("91310000MA1K");
        ((EditText) make.findViewById(R.id.edit_email)).setText("bill1313@example.com");
        Flow.click(make, R.id.btn_commit_invoice);
        Flow.await(make::isFinishing);

        Flow.click(invoice, R.id.tv_invoice_history);
        InvoiceHistoryActivity history = open(invoice, InvoiceHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(rows).contains("￥20.00"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        InvoiceDetailActivity detail = open(history, InvoiceDetailActivity.class);
        Flow.await(() -> "一三一三科技有限公司".contentEquals(((TextView) detail.findViewById(R.id.tv_invoice_title)).getText()));
        String texts = Flow.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("91310000MA1K") && texts.contains("bill1313@example.com"));

        Flow.click(detail, R.id.tv_order_of_invoice);
        InvoiceDetailOrderListActivity orders = open(detail, InvoiceDetailOrderListActivity.class);
        Flow.await(() -> Flow.texts(orders.findViewById(R.id.core_list_view_id)).contains(first));
        assertTrue(Flow.texts(orders.findViewById(R.id.core_list_view_id)).contains(second));
    }

    @Test
    public void noOrderChosenOrAnEmptyTitleMakesNoInvoiceAPersonalOneHasNoDutyParagraph() {
        String phone = "13130000022";
        Flow.login(phone);
        Flow.paidRecharge(phone, "10");
        String code = payOrder(phone, "5");
        MakeInvoiceListActivity list = Flow.start(MakeInvoiceListActivity.class, new Intent());
        Flow.await(() -> Flow.texts(list.findViewById(R.id.core_list_view_id)).contains(code));
        Flow.click(list, R.id.tv_next_step);
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());

        MakeInvoiceActivity make = Flow.start(MakeInvoiceActivity.class, new Intent().putExtra(MakeInvoiceActivity.EXTRA_ORDERS_CODE, code));
        ((EditText) make.findViewById(R.id.edit_email)).setText("a1313@example.com");
        Flow.click(make, R.id.btn_commit_invoice);
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        Flow.click(make, R.id.linear_invoice_title_personal_type);
        ((EditText) make.findViewById(R.id.edit_invoice_title)).setText("王五");
        Flow.click(make, R.id.btn_commit_invoice);
        Flow.await(make::isFinishing);

        JsonObject made = StubServer.store().table("invoices").get(StubServer.store().table("invoices").size() - 1);
        assertEquals("王五", made.get("title").getAsString());
        assertEquals("", made.get("duty_paragraph").getAsString());
        assertEquals(made.get("id"), Pay.find(code).get("invoice_id"));
    }

    /** Starts the screen of the class the app asked for, once it asked; others it opened meanwhile stay unopened. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent[] found = new Intent[1];
        Flow.await(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Flow.start(cls, found[0]);
    }

    /** A paid order of the logged-in user: Pay makes it, the user pays it from the balance through dopay. */
    private static String payOrder(String phone, String price) {
        JsonObject order;
        synchronized (StubServer.store()) {
            order = Pay.order(StubServer.store().userByPhone(phone), "test", price, null);
        }
        try {
            String token = PreferencesUtils.getToken(RuntimeEnvironment.getApplication());
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "api/v1_0_0/publicpage/dopay?orders_code="
                    + order.get("orders_code").getAsString() + "&token=" + token).openConnection();
            try (java.io.InputStream in = c.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"code\":\"0\""));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return order.get("orders_code").getAsString();
    }
}
