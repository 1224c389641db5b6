/*
 * Exercises the profile page and the single-field editor, both opened by router path with open
 * after openMine has shown the mine tab for a logged-in user. Each edit is checked in the
 * backend's stored user and, where the page shows it, back on screen. The avatar test writes a
 * file itself and hands it to the page's presenter, bypassing the picker and cropper.
 */
package com.brimetor.art.uc.activity;

import android.os.Bundle;

import com.brimetor.art.uc.UserTestBase;
import com.luck.picture.lib.PictureOnlyCameraFragment;

import user.UserManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J5 the profile page's nickname and avatar upload, J6 the single-field editor (introduction). */
public class PersonInfoActivityV2Test extends UserTestBase {

    @Test
    public void theNewNicknameIsKept() {
        openMine(ME);
        open("/module_uc/activity/personInfoActivity", null);
        assertTrue(host.current() instanceof PersonInfoActivityV2);
        // The nickname row shows the stored name before any edit.
        assertEquals("青山", text("cl_nick_name"));
        // linearLayout3 opens the nickname editor, whose editInput and tvConfirm send the new
        // name.
        host.tap("linearLayout3");
        host.type("editInput", "远山");
        host.tap("tvConfirm");
        // Waits first for the backend's userName to change, then for the row to show it, since
        // neither happens at once.
        assertTrue(waitFor(() -> "远山".equals(user(ME).getString("userName"))));
        assertTrue(waitFor(() -> "远山".equals(text("cl_nick_name"))));
    }

    /** J5 logging out from the profile page ends the session; its confirm goes with the page. */
    @Test
    public void loggingOutEndsTheSession() {
        openMine(ME);
        open("/module_uc/activity/personInfoActivity", null);
        host.tap("textView4");
        // The confirm dialog appears asynchronously, so the test waits for its 确定 button before
        // tapping it.
        assertTrue(waitShows("确定"));
        host.tap("确定");
        assertTrue(waitFor(() -> !(host.current() instanceof PersonInfoActivityV2)));
        assertFalse(UserManager.getInstance().isLogin());
        // Once the page has gone, no 确定 button may remain on screen, so the dialog has to close
        // along with the page.
        assertFalse("the confirm closed with its page", shows("确定"));
    }

    /** The picker and cropper need a gallery: the cropped file goes to the page's presenter as the page does. */
    @Test
    public void theNewAvatarIsUploadedAndKept() throws Exception {
        openMine(ME);
        PersonInfoActivityV2 page = (PersonInfoActivityV2) open("/module_uc/activity/personInfoActivity", null);
        // The file is written to the page's cache directory; only its name and path reach
        // uploadAvatar.
        File crop = new File(page.getCacheDir(), "crop_avatar.png");
        // A small fixed byte array, compared later byte for byte with what the backend serves
        // back.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};
        Files.write(crop.toPath(), png);
        page.getPresenter().uploadAvatar(crop.getName(), crop.getPath());
        // The stored headImage turns into a path under /upload/ once the upload completes.
        assertTrue(waitFor(() -> user(ME).getString("headImage").startsWith("/upload/")));
        // That path is resolved against backend.baseUrl(), and the download must equal the bytes
        // that were written.
        try (InputStream in = new URL(backend.baseUrl() + user(ME).getString("headImage")).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    /** The avatar window's 拍照 opens the camera over the page, not the gallery. */
    @Test
    public void takingAPhotoForTheAvatarOpensTheCamera() {
        openMine(ME);
        PersonInfoActivityV2 page = (PersonInfoActivityV2) open("/module_uc/activity/personInfoActivity", null);
        host.tap("ll_personinfo_img");
        host.tap("拍照");
        // The camera asks for a permission, and granting it lets the camera open.
        host.answerPermissions(true);
        // The page stays the current activity: the camera opens as a fragment inside it under
        // PictureOnlyCameraFragment.TAG, not as a new activity.
        assertSame(page, host.current());
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(PictureOnlyCameraFragment.TAG));
    }

    @Test
    public void theIntroductionEditorSavesIt() {
        openMine("10002");
        // userId names whose profile is edited, and userInfoType 2 selects the introduction field.
        Bundle b = extras("userId", "10002");
        b.putInt("userInfoType", 2);
        open("/module_uc/activity/updateUserInfoActivity", b);
        assertTrue(host.current() instanceof UpdateUserInfoActivity);
        UpdateUserInfoActivity page = (UpdateUserInfoActivity) host.current();
        // Sets the input field directly, then touches the toolbar's right-hand text to save.
        page.mCetInputText.setText("只收山水画");
        assertTrue(host.touch(page.mTbvTopToolBar.getTvRightText()));
        assertTrue(waitFor(() -> "只收山水画".equals(user("10002").getString("introduction"))));
        // Saving also closes the editor.
        assertTrue(waitFor(page::isFinishing));
    }
}
