/*
 * Runs the real-name certification form through certify, which fills in the name and ID number,
 * confirms, then taps 认证 in the step that follows. Each test then checks what the backend stores
 * for the user. In the stored realId only the first three and last four characters stay visible.
 */
package com.brimetor.art.uc.activity;

import com.brimetor.art.uc.UserTestBase;
import com.brimetor.art.x5.web.X5WebViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3 real-name certification: the name and ID are recorded; a malformed ID is refused. */
public class RealNameCertActivityTest extends UserTestBase {

    private void certify(String name, String id) {
        openMine("10002");
        open("/module_uc/activity/realNameCertActivity", null);
        assertTrue(host.current() instanceof RealNameCertActivity);
        host.tap("view_real_name_cert_default");
        host.type("met_real_name_input", name);
        host.type("met_identity_number_input", id);
        host.tap("btn_cert_confirm");
        host.tap("认证");
    }

    @Test
    public void theNameAndIdAreRecorded() {
        certify("王小明", "110101199001011234");
        assertTrue(waitFor(() -> "王小明".equals(user("10002").getString("realName"))));
        // Example: 110101199001011234 is stored as 110***********1234, and submitting sets
        // realNameStatus to 1.
        assertEquals("110***********1234", user("10002").getString("realId"));
        assertEquals(1, user("10002").getIntValue("realNameStatus"));
    }

    /** Past the face page, a wrong check digit fails and the retried right number is certified. */
    @Test
    public void theFaceCheckDecidesByTheIdsCheckDigit() {
        certify("王小明", "110101199001011234");
        assertTrue(waitFor(() -> Shadows.shadowOf(host.current()).getLastRequestedPermission() != null));
        // Granting the permission opens the web page. Going back from it ends the face check,
        // which for this number fails with status 2.
        host.answerPermissions(true);
        assertTrue(waitFor(() -> host.current() instanceof X5WebViewActivity));
        host.back();
        assertTrue(waitShows("实名认证失败"));
        assertEquals(2, user("10002").getIntValue("realNameStatus"));
        host.tap("重新认证");
        // This number's last character is the right check letter, so the retry succeeds with
        // status 3.
        host.type("met_identity_number_input", "11010519491231002X");
        host.tap("btn_cert_confirm");
        host.tap("认证");
        assertTrue(waitFor(() -> host.current() instanceof X5WebViewActivity));
        host.back();
        assertTrue(waitShows("实名认证成功"));
        assertEquals(3, user("10002").getIntValue("realNameStatus"));
    }

    @Test
    public void aLatinNameStaysAsTypedAndTheIdsCheckLetterIsSentUppercased() {
        // The check letter is typed in lowercase, yet the masked realId ends in uppercase X.
        certify("Li Ming", "11010519491231002x");
        assertTrue(waitFor(() -> "Li Ming".equals(user("10002").getString("realName"))));
        assertEquals("110***********002X", user("10002").getString("realId"));
    }

    @Test
    public void aMalformedIdIsRefusedWithTheStandInsMessage() {
        // An A in the last place is refused before anything is stored, so the status stays 0.
        certify("王小明", "11010119900101123A");
        assertTrue(waitShows("身份证号码格式不正确"));
        assertEquals(0, user("10002").getIntValue("realNameStatus"));
    }
}
