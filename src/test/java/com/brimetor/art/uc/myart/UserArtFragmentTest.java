package com.brimetor.art.uc.myart;

import android.graphics.Rect;
import android.view.View;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11/J10 my collections: Mine → the category page → the digital assets the user holds; a held piece's group. */
public class UserArtFragmentTest extends UserTestBase {

    @Test
    public void listsTheUsersPieces() {
        openMyArtCategory(0);
        assertTrue(waitShows("山水·晨雾"));
        assertEquals("林泉", text("artContentAuthorName"));
    }

    @Test
    public void aHeldPiecesGroupIsJoined() {
        openMyArtCategory(0);
        assertTrue(waitShows("山水·晨雾"));
        host.tap("山水·晨雾");
        assertTrue("the piece's group", waitShows("加入群聊"));
        host.tap("加入群聊");
        assertTrue("joined", waitFor(() -> "成功".equals(toast())));
    }

    /** J11 the filter drawer narrows the held pieces to the picked category, and closes. */
    @Test
    public void filterNarrowsThePiecesToACategory() {
        openMyArtCategory(0);
        assertTrue(waitShows("青瓷茶盏礼盒"));
        host.tap("top_search_action_layout");
        assertTrue(waitFor(() -> drawerStandsOpen("header_layout")));
        assertTrue(waitShows("水墨"));
        host.tap("水墨");
        host.tap("reset_button");
        assertTrue(waitFor(() -> !shows("reset_button") && shows("山水·晨雾") && !shows("青瓷茶盏礼盒")));
    }

    /** J11 an NFR piece's list: its benefit bar shows under the cell, inside the list, and a finger on it opens the benefit page. */
    @Test
    public void anNfrPiecesBenefitBarIsTouchedInTheList() {
        openMyArtCategory(1);
        assertTrue(waitShows("茶馆权益卡"));
        host.tap("茶馆权益卡");
        assertTrue(waitShows("myArtDialogItemUse"));
        View bar = host.find("myArtDialogItemUse");
        Rect list = new Rect();
        Rect shown = new Rect();
        host.find("item_list").getGlobalVisibleRect(list);
        assertTrue("the bar shows whole", bar.getGlobalVisibleRect(shown) && shown.height() == bar.getHeight());
        assertTrue("inside the list", list.contains(shown));
        touch(bar);
        assertTrue("benefit page", waitShows("茶馆权益卡的权益"));
    }
}
