/*
 * These tests drive invoicing from the wallet. WalletTest.payOrder pays orders out of a balance
 * from Flow.paidRecharge and returns each order code, which the tests look for in the lists. The
 * first test selects all orders and submits a company invoice. It then follows the invoice through
 * history, detail and the detail's order list. The second test checks the local refusals and what
 * the store keeps for a personal invoice.
 */
package com.quaviRo.bingo.view.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.view.withdraw2.WalletTest;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Pay;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Test
    public void makeAnInvoiceFromPaidOrdersAndSeeItsHistoryAndDetail() {
        String phone = "13130000021";
        MainActivity main = Flow.login(phone);
        // A balance of 50 covers the two orders of 12.5 and 7.5.
        Flow.paidRecharge(phone, "50");
        String first = WalletTest.payOrder(phone, "12.5"), second = WalletTest.payOrder(phone, "7.5");
        Flow.drawer(main, R.id.ll_my_wallet);
        MyPurseActivity2 purse = Flow.next(main, MyPurseActivity2.class);
        Flow.click(purse, R.id.linear_invoice);
        InvoiceActivity invoice = Flow.next(purse, InvoiceActivity.class);

        Flow.click(invoice, R.id.tv_open_invoice);
        MakeInvoiceListActivity list = Flow.next(invoice, MakeInvoiceListActivity.class);
        // The second order's code being listed shows the list has loaded.
        Flow.await(() -> Flow.texts(list.findViewById(R.id.core_list_view_id)).contains(second));
        Flow.click(list, R.id.linear_all_selected);
        // Selecting all adds 12.5 and 7.5, for a total of 20.00.
        assertEquals("20.00", ((TextView) list.findViewById(R.id.tv_total_price)).getText().toString());
        Flow.click(list, R.id.tv_next_step);
        MakeInvoiceActivity make = Flow.next(list, MakeInvoiceActivity.class);
        // The form shows the same total passed on from the list.
        assertEquals("20.00", ((TextView) make.findViewById(R.id.tv_total_price)).getText().toString());
        ((EditText) make.findViewById(R.id.edit_invoice_title)).setText("一三一三科技有限公司");
        ((EditText) make.findViewById(R.id.edit_duty_paragraph)).setText("91310000MA1K");
        ((EditText) make.findViewById(R.id.edit_email)).setText("bill1313@example.com");
        Flow.click(make, R.id.btn_commit_invoice);
        // The form finishes only after the server accepts the invoice.
        Flow.await(make::isFinishing);

        Flow.click(invoice, R.id.tv_invoice_history);
        InvoiceHistoryActivity history = Flow.next(invoice, InvoiceHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.core_list_view_id);
        // The history row shows the invoice amount as ￥20.00.
        Flow.await(() -> Flow.texts(rows).contains("￥20.00"));
        // The first history row opens the detail of the invoice just made.
        Flow.click(rows.findViewHolderForAdapterPosition(0).itemView);
        InvoiceDetailActivity detail = Flow.next(history, InvoiceDetailActivity.class);
        Flow.await(() -> "一三一三科技有限公司".contentEquals(((TextView) detail.findViewById(R.id.tv_invoice_title)).getText()));
        String texts = Flow.texts(detail.getWindow().getDecorView());
        // The screen texts are the assertion message, so a failure shows what was on screen.
        assertTrue(texts, texts.contains("91310000MA1K") && texts.contains("bill1313@example.com"));

        Flow.click(detail, R.id.tv_order_of_invoice);
        InvoiceDetailOrderListActivity orders = Flow.next(detail, InvoiceDetailOrderListActivity.class);
        Flow.await(() -> Flow.texts(orders.findViewById(R.id.core_list_view_id)).contains(first));
        // Both paid orders appear under the invoice.
        assertTrue(Flow.texts(orders.findViewById(R.id.core_list_view_id)).contains(second));
    }

    @Test
    public void noOrderChosenOrAnEmptyTitleMakesNoInvoiceAPersonalOneHasNoDutyParagraph() {
        String phone = "13130000022";
        Flow.login(phone);
        Flow.paidRecharge(phone, "10");
        String code = WalletTest.payOrder(phone, "5");
        MakeInvoiceListActivity list = Flow.start(MakeInvoiceListActivity.class, new Intent());
        Flow.await(() -> Flow.texts(list.findViewById(R.id.core_list_view_id)).contains(code));
        Flow.click(list, R.id.tv_next_step);
        // Nothing is selected, so the next step is refused with 请选择订单.
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());

        // The form is started directly with the order code in EXTRA_ORDERS_CODE.
        MakeInvoiceActivity make = Flow.start(MakeInvoiceActivity.class, new Intent().putExtra(MakeInvoiceActivity.EXTRA_ORDERS_CODE, code));
        ((EditText) make.findViewById(R.id.edit_email)).setText("a1313@example.com");
        Flow.click(make, R.id.btn_commit_invoice);
        // A filled email alone is not enough: an empty title is refused locally.
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        // Switches to the personal type, where no duty paragraph is typed before submitting.
        Flow.click(make, R.id.linear_invoice_title_personal_type);
        ((EditText) make.findViewById(R.id.edit_invoice_title)).setText("王五");
        Flow.click(make, R.id.btn_commit_invoice);
        Flow.await(make::isFinishing);

        // The newest invoices row is the invoice just made.
        JsonObject made = StubServer.store().table("invoices").get(StubServer.store().table("invoices").size() - 1);
        assertEquals("王五", made.get("title").getAsString());
        // The personal invoice stores duty_paragraph as an empty string.
        assertEquals("", made.get("duty_paragraph").getAsString());
        // The paid order, found by its code, now carries the id of the new invoice as invoice_id.
        assertEquals(made.get("id"), Pay.find(code).get("invoice_id"));
    }

}
