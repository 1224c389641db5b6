/*
 * Adds an address from the ship-address list, which is reached from the profile page, picking the
 * region in three steps; then it deletes that address. After each step the test counts the rows in
 * the backend's addresses document.
 */
package com.brimetor.art.uc.address.ui;

import android.view.View;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J8/J9 the ship-address list: adding an address with the region picker, deleting it. */
public class ShipAddressListFragmentTest extends UserTestBase {

    /**
     * The row text the new address shows: the three regions picked, followed by the detail that
     * was typed.
     */
    private static final String ADDED = "北京市 北京市 朝阳区 长安街8号";

    @Test
    public void anAddedAddressShowsAndADeletedOneGoes() {
        // the region file on this stand-in (the config's relative address names a host without the port)
        backend.store().doc("config").getJSONObject("appConfig").put("addressUrl", backend.baseUrl() + "/address/regions.json");
        openMine(ME);
        open("/module_uc/activity/personInfoActivity", null);
        host.tap("cl_content_layout");
        // Waiting for the existing address to show ensures the list has loaded before the add
        // button is tapped.
        assertTrue(waitShows("浙江省杭州市西湖区 龙井路1号"));
        host.tap("shapeTextView");
        assertTrue(waitShows("新增收货地址"));
        host.type("detailInput", "李白露");
        host.type("zipInput", "13900000002");
        host.type("nameInput", "长安街8号");
        host.tap("formContainer");
        // Waits 1.1 s before each of the three picks: the province, the view with id address_text,
        // then the district.
        for (String region : new String[] {"北京市", "address_text", "朝阳区"}) {
            host.waitMs(1100);
            host.tap(region);
        }
        host.tap("shapeButton");
        assertTrue(waitShows(ADDED));
        // The count goes from one to two, and the delete below brings it back to one.
        assertEquals(2, backend.store().doc("addresses").getJSONArray("addresses").size());

        View row = (View) host.find(ADDED).getParent();
        // The delete control is searched for only inside the new address's own row, so no other
        // row's control is touched.
        assertTrue(host.touch(row.findViewById(art.i8.slhn.R.id.address_text_fifth)));
        assertTrue(waitShows("确定删除"));
        host.tap("确定删除");
        assertTrue(waitFor(() -> !shows(ADDED)));
        assertEquals(1, backend.store().doc("addresses").getJSONArray("addresses").size());
    }
}
