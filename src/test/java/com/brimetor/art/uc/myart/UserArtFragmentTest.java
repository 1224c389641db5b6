package com.brimetor.art.uc.myart;

import android.view.ViewGroup;

import com.brimetor.art.uc.UserTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11/J10 my collections: Mine → the category page → the digital assets the user holds; a held piece's group. */
public class UserArtFragmentTest extends UserTestBase {

    /** Mine → 我的藏品 → the first category's pieces. */
    private void openFirstCategory() {
        openMine(ME);
        host.tap("我的藏品");
        assertTrue(waitFor(() -> ((ViewGroup) host.find("classifyList")).getChildCount() == 2));
        ((ViewGroup) host.find("classifyList")).getChildAt(0).findViewById(art.i8.slhn.R.id.classify_image_view).performClick();
        host.settle();
    }

    @Test
    public void listsTheUsersPieces() {
        openFirstCategory();
        assertTrue(waitShows("山水·晨雾"));
        assertEquals("林泉", text("artContentAuthorName"));
    }

    @Test
    public void aHeldPiecesGroupIsJoined() {
        openFirstCategory();
        assertTrue(waitShows("山水·晨雾"));
        host.tap("山水·晨雾");
        assertTrue("the piece's group", waitShows("加入群聊"));
        host.tap("加入群聊");
        assertTrue("joined", waitFor(() -> "成功".equals(toast())));
    }

    /** J11 the filter drawer narrows the held pieces to the picked category, and closes. */
    @Test
    public void filterNarrowsThePiecesToACategory() {
        openFirstCategory();
        assertTrue(waitShows("青瓷茶盏礼盒"));
        host.tap("top_search_action_layout");
        assertTrue(waitShows("水墨"));
        host.tap("水墨");
        host.tap("reset_button");
        assertTrue(waitFor(() -> !shows("reset_button") && shows("山水·晨雾") && !shows("青瓷茶盏礼盒")));
    }
}
