package com.brimetor.art.uc.points;

import com.alibaba.fastjson.JSONObject;
import com.brimetor.art.uc.UserTestBase;
import com.syrovio.commonmodule.router.navigation.Navigation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13 my diamonds: the balance, and this month's history by tab (0 spent, 1 gained). */
public class MyPointsFragmentTest extends UserTestBase {

    @Test
    public void showsTheBalanceAndThisMonthsGains() {
        JSONObject t = new JSONObject();
        t.put("userId", ME);
        t.put("operateType", "1");
        t.put("businessDesc", "签到奖励");
        t.put("point", "5");
        t.put("createTime", System.currentTimeMillis());
        backend.store().doc("points").getJSONArray("transactions").add(t);
        openMine(ME);
        Navigation.INSTANCE.navigateWithBundle(host.current(), "/module_uc/fragment/MyPointsFragment", null);
        assertTrue(waitFor(() -> "1200.00".equals(text("my_points_title_text"))));
        host.tap("钻石获取");
        assertTrue(waitShows("签到奖励"));
        assertEquals("+5", text("points_item_date_text"));
    }
}
