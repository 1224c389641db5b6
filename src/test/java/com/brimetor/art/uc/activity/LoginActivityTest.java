/*
 * Drives the login page with the host's taps and typing, then checks the result both in
 * UserManager and in the backend's store. Most tests reach the page from the main screen's mine
 * tab. They read the sent code through smsCodeOf, so a test can type the right code or one that is
 * sure to differ.
 */
package com.brimetor.art.uc.activity;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2: logging in with the phone and the SMS code; the rules the page and the stand-in keep. */
public class LoginActivityTest extends UserTestBase {

    @Test
    public void logsInWithTheSmsCodeAndShowsMine() {
        launchAndLogIn(MY_PHONE);
        // The nickname is polled with waitFor rather than read at once. UserManager and the
        // store's record for the current token must then name the same user.
        assertTrue(waitFor(() -> "青山".equals(text("tvNickname"))));
        assertEquals(ME, UserManager.getInstance().getUserId());
        assertEquals(ME, backend.store().userOfToken(token()).getString("userId"));
    }

    @Test
    public void aNewPhoneGetsANewAccount() {
        // A phone number absent from the stored users gets a new account named from its last four
        // digits: 13912345678 gives 用户5678.
        launchAndLogIn("13912345678");
        assertNotNull(backend.store().find("users", "mobile", "13912345678"));
        assertEquals("用户5678", UserManager.getInstance().getNickName());
    }

    @Test
    public void aWrongCodeIsRefused() {
        launchMain();
        host.tap("ll_navi_mine");
        host.tap("我知道了");
        host.type("et_pwd", MY_PHONE);
        // The cb_selection box must be ticked before textView2 sends a code, as the next test
        // shows.
        host.tap("cb_selection");
        host.tap("textView2");
        assertTrue(waitFor(() -> smsCodeOf(MY_PHONE) != null));
        // Types a code that is sure to be wrong: 111111 when the sent code is 000000, otherwise
        // 000000.
        String wrong = smsCodeOf(MY_PHONE).equals("000000") ? "111111" : "000000";
        host.type("et_smscode", wrong);
        host.tap("textView3");
        assertTrue(waitFor(() -> "验证码错误或已失效".equals(toast())));
        // After the refusal the login page stays current and no user is logged in.
        assertTrue(host.current() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void noCodeIsSentWithoutAgreementOrToAWrongPhone() {
        launchMain();
        host.tap("ll_navi_mine");
        host.tap("我知道了");
        host.type("et_pwd", MY_PHONE);
        // Tapped with the box still unticked, so no code may go out.
        host.tap("textView2");
        // The number has only ten digits, so even with the box ticked the phone check refuses it
        // and shows the toast.
        host.type("et_pwd", "2380000000");
        host.tap("cb_selection");
        host.tap("textView2");
        // A fixed wait rather than waitFor, because the checks that follow expect that nothing
        // happened.
        host.waitMs(1000);
        assertEquals("请输入正确的手机号码", toast());
        assertNull(smsCodeOf(MY_PHONE));
        assertNull(smsCodeOf("2380000000"));
    }

    /** Mine's requests refused at once when the session has ended open one login page, which the login closes. */
    @Test
    public void anEndedSessionOpensOneLoginPage() {
        loginAs(ME);
        launchMain();
        // Ends the token's session in the store after logging in, so the mine tab's requests come
        // back refused.
        backend.store().endSession(token());
        host.tap("ll_navi_mine");
        assertTrue(waitFor(() -> host.current() instanceof LoginActivity));
        loginOnPage(MY_PHONE);
        assertEquals(ME, backend.store().userOfToken(token()).getString("userId"));
    }

    @Test
    public void openingTheLoginPageClearsTheStoredUser() {
        loginAs(ME);
        launchMain();
        // Opening the login route directly while logged in must leave no user stored.
        open("/module_uc/activity/loginActivity", null);
        assertTrue(host.current() instanceof LoginActivity);
        assertFalse(UserManager.getInstance().isLogin());
    }
}
