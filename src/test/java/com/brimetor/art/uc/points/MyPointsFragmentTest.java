/*
 * Opens the diamonds page by its route through Navigation after a logged-in openMine, then checks
 * the shown balance, a gain in this month's history and the month picker's remembered value.
 */
package com.brimetor.art.uc.points;

import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.uc.UserTestBase;
import com.syrovio.commonmodule.router.navigation.Navigation;

import org.junit.Test;

import java.time.YearMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13 my diamonds: the balance, and this month's history by tab (0 spent, 1 gained). */
public class MyPointsFragmentTest extends UserTestBase {

    @Test
    public void showsTheBalanceAndThisMonthsGains() {
        // Appends a gain of 5 dated now to the backend's transactions, so it falls in the month
        // the page lists first; operateType "1" puts it under the gained tab.
        JSONObject t = new JSONObject();
        t.put("userId", ME);
        t.put("operateType", "1");
        t.put("businessDesc", "签到奖励");
        t.put("point", "5");
        t.put("createTime", System.currentTimeMillis());
        backend.store().doc("points").getJSONArray("transactions").add(t);
        openMine(ME);
        Navigation.INSTANCE.navigateWithBundle(host.current(), "/module_uc/fragment/MyPointsFragment", null);
        // The balance is shown with two decimals, as 1200.00.
        assertTrue(waitFor(() -> "1200.00".equals(text("my_points_title_text"))));
        host.tap("钻石获取");
        assertTrue(waitShows("签到奖励"));
        // The amount shows with its sign, +5, in the item's points_item_date_text view.
        assertEquals("+5", text("points_item_date_text"));
    }

    /** The month picker opens on this month; once a month is confirmed, it opens on that one. */
    @Test
    public void theMonthPickerOpensOnThisMonthThenOnTheConfirmedOne() {
        int thisMonth = YearMonth.now().getMonthValue();
        openMine(ME);
        Navigation.INSTANCE.navigateWithBundle(host.current(), "/module_uc/fragment/MyPointsFragment", null);
        assertTrue(waitFor(() -> "1200.00".equals(text("my_points_title_text"))));
        host.tap("points_list_empty_text");
        // The picker with id date_select_year_picker holds the month as 1 to 12, the same
        // numbering YearMonth uses.
        NumberPicker months = (NumberPicker) host.find("date_select_year_picker");
        assertEquals(thisMonth, months.getValue());
        // Picks last month, or stays on 1 in January so the value stays in range. In March, for
        // example, it picks 2.
        int picked = thisMonth == 1 ? 1 : thisMonth - 1;
        months.setValue(picked);
        host.tap("date_select_confirm_text");
        host.waitMs(1000); // the date's tap lets one through a second
        host.tap("points_list_empty_text");
        assertEquals(picked, ((NumberPicker) host.find("date_select_year_picker")).getValue());
    }
}
