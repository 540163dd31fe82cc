/*
 * Tests withdrawing to a bank card against the stub server. The first test goes from the drawer's
 * wallet through the withdraw screen to AddBankCardActivity, where the card number is looked up
 * when the keyboard closes and bound with an SMS code. The card's result is then handed back to
 * the withdraw screen, 40 is taken out, and the balance and withdrawal record are checked. The
 * other tests bind a card or try to through the endpoints or the form, and check refused amounts,
 * an unknown card number and a wrong code. typeCardNumber reaches into the screen's keyboard
 * listener by reflection. call adds the stored token to endpoint calls.
 */
package com.quaviRo.bingo.view.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;
import com.quaviRo.bingo.view.withdraw2.WithDrawRecordActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import bingo.server.Pay;
import bingo.server.StubServer;
import cn.dujc.core.util.KeyboardAssistant;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void addABankCardAndWithdrawToIt() throws Exception {
        String phone = "13130000011";
        MainActivity main = Flow.login(phone);
        // A paid recharge of 100 gives the balance the withdraw screen shows as 100.00.
        Flow.paidRecharge(phone, "100");
        // withdrawing to a card asks for a certified user: certified as CertificateTest's job ends
        StubServer.store().userByPhone(phone).addProperty("auth_type", 2);
        Flow.drawer(main, R.id.ll_my_wallet);
        MyPurseActivity2 purse = Flow.next(main, MyPurseActivity2.class);
        Flow.click(purse, R.id.linear_withdraw);
        WithdrawActivity withdraw = Flow.next(purse, WithdrawActivity.class);
        Flow.await(() -> "100.00".contentEquals(((TextView) withdraw.findViewById(R.id.tv_available_money)).getText()));

        Flow.click(withdraw, R.id.tv_add_bank_card);
        AddBankCardActivity add = Flow.next(withdraw, AddBankCardActivity.class);
        // Typing and closing the keyboard starts the bank lookup that reveals the card's section.
        typeCardNumber(add, "6222020200001234567");
        Flow.await(() -> add.findViewById(R.id.linear_bank_card).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.tv_bank_name)).getText().toString());
        // The login code is recorded so the wait below can tell when the binding code has replaced
        // it.
        String loginCode = StubServer.smsCode(phone);
        Flow.click(add, R.id.tv_get_verification_code);
        Flow.await(() -> !loginCode.equals(StubServer.smsCode(phone)));
        ((EditText) add.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode(phone));
        Flow.click(add, R.id.btn_bind);
        Flow.await(add::isFinishing);
        // The finished add screen's result is handed back to the withdraw screen by hand,
        // answering with add's own intent, so it reloads the card.
        shadowOf(withdraw).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        TextView card = withdraw.findViewById(R.id.tv_bank_card_number);
        Flow.await(() -> "6222020200001234567".contentEquals(card.getText()));
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_value)).setText("40");
        Flow.click(withdraw, R.id.btn_withdraw);
        Flow.await(withdraw::isFinishing);
        // 100 recharged minus 40 withdrawn leaves 60.00.
        assertEquals("60.00", Pay.balance(StubServer.store().userByPhone(phone)).toPlainString());

        WithDrawRecordActivity2 records = Flow.start(WithDrawRecordActivity2.class, new Intent());
        // The record names the card by its last four digits, 4567 from the number typed above.
        Flow.await(() -> Flow.texts(records.findViewById(R.id.core_list_view_id)).contains("尾号4567储蓄卡"));
        String texts = Flow.texts(records.findViewById(R.id.core_list_view_id));
        assertTrue(texts, texts.contains("￥40.00") && texts.contains("中国工商银行"));
    }

    @Test
    public void anEmptyAmountOrOneAboveTheBalanceIsRefused() {
        String phone = "13130000012";
        Flow.login(phone);
        Flow.paidRecharge(phone, "10");
        // The card is bound through the endpoints: a code request for the bank, then the bind with
        // the code the server issued.
        call("GET", "v1_0_0/DrawMoney/bankCardCode?bank_abbreviation=CCB");
        assertTrue(call("POST", "v1_0_0/DrawMoney/addBankCard?card_number=6217001234567890123&bank_name=x&bank_abbreviation=CCB&code="
                + StubServer.smsCode(phone)).contains("\"code\":\"0\""));
        WithdrawActivity withdraw = Flow.start(WithdrawActivity.class, new Intent());
        // The wait needs the bound card's section and the balance both loaded before the form is
        // used.
        Flow.await(() -> withdraw.findViewById(R.id.linear_select_bank_card).getVisibility() == View.VISIBLE
                && "10.00".contentEquals(((TextView) withdraw.findViewById(R.id.tv_available_money)).getText()));

        // An empty amount is refused with a toast before any request.
        Flow.click(withdraw, R.id.btn_withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_value)).setText("10.01");
        Flow.click(withdraw, R.id.btn_withdraw);
        // 10.01 is one cent above the 10.00 balance, so the server refuses it and the screen stays
        // open.
        Flow.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals("10.00", Pay.balance(StubServer.store().userByPhone(phone)).toPlainString());
    }

    @Test
    public void anUnknownCardNumberOrAWrongCodeAddsNoCard() throws Exception {
        String phone = "13130000013";
        Flow.login(phone);
        AddBankCardActivity add = Flow.start(AddBankCardActivity.class, new Intent());
        // A number the lookup does not recognise gives a toast, and binding is refused with the
        // same message.
        typeCardNumber(add, "9999000011112222");
        Flow.await(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        Flow.click(add, R.id.btn_bind);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        typeCardNumber(add, "6228480000111122223");
        Flow.await(() -> add.findViewById(R.id.linear_bank_card).getVisibility() == View.VISIBLE);
        ((EditText) add.findViewById(R.id.edit_verification_code)).setText("0000000");
        Flow.click(add, R.id.btn_bind);
        Flow.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertTrue(StubServer.store().table("accounts").stream().noneMatch(a -> a.get("uid").getAsString()
                .equals(StubServer.store().userByPhone(phone).get("id").getAsString())));
    }

    /** Types the card number and closes the keyboard, as the user does before the bank is looked up. */
    private static void typeCardNumber(AddBankCardActivity add, String number) throws Exception {
        // Focus is taken before the text is set, as when the user types into the field.
        EditText edit = add.findViewById(R.id.edit_blank_card_number);
        edit.requestFocus();
        edit.setText(number);
        // The screen's KeyboardAssistant and its listener are reached through their private
        // fields, mKeyboardAssistant and mListener.
        Field assistant = AddBankCardActivity.class.getDeclaredField("mKeyboardAssistant");
        assistant.setAccessible(true);
        Field listener = KeyboardAssistant.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((KeyboardAssistant.OnKeyboardShowingChangeListener) listener.get(assistant.get(add))).onKeyboardShowingGoHiding();
        Flow.idle();
    }

    /** A call to the server as the logged-in user, with the token the app keeps. */
    private static String call(String method, String pathAndQuery) {
        // The split is at the first "?", so pathAndQuery must contain one; without it parts[1]
        // throws.
        String[] parts = pathAndQuery.split("\\?", 2);
        // The answer is returned as JSON text, which is why callers match "\"code\":\"0\"" as a
        // substring.
        return Flow.call(method, parts[0], parts[1] + "&token=" + PreferencesUtils.getToken(RuntimeEnvironment.getApplication())).toString();
    }
}
