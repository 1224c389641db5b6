package com.brimetor.art.uc.activity;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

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
        assertEquals("110***********1234", user("10002").getString("realId"));
        assertEquals(1, user("10002").getIntValue("realNameStatus"));
    }

    @Test
    public void aMalformedIdIsRefusedWithTheStandInsMessage() {
        certify("王小明", "11010119900101123A");
        assertTrue(waitShows("身份证号码格式不正确"));
        assertEquals(0, user("10002").getIntValue("realNameStatus"));
    }
}
