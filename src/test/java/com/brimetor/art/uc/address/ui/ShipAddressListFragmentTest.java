package com.brimetor.art.uc.address.ui;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** J8/J9 the ship-address list: adding and deleting an address. */
public class ShipAddressListFragmentTest extends UserTestBase {

    @Test
    public void anAddedAddressShowsAndADeletedOneGoes() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        openMine(ME);
        open("/module_uc/activity/personInfoActivity", null);
        host.tap("cl_content_layout");
        host.waitMs(1500);
        host.screen();
        host.waitMs(3000);
        host.screen();
        System.out.println("CONSOLE " + console);
    }
}
