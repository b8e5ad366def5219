/*
 * Checks the nick dialog on the profile screen. Its counter shows length out of 8, and an empty
 * nick is refused with a toast while the dialog stays open. A longer nick is cut to eight
 * characters with a warning, and confirm then saves it.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldador.uno.activity.EditUserActivity;
import com.jaldador.uno.dialog.EditNickDlg;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NickDialogTest extends AppTest {

    @Test
    public void theNickDialogCountsCutsAtEightAndRefusesAnEmptyNick() {
        EditUserActivity profile = EditProfileTest.openProfile("device-1");
        String nick = profile.nick.getText().toString();
        click(profile.nickRl);
        EditNickDlg dialog = (EditNickDlg) ShadowDialog.getLatestDialog();
        assertEquals(nick.length() + "/8", dialog.numTv.getText().toString());

        dialog.editText.setText("");
        click(dialog.confirmTv);
        assertEquals("昵称不能为空，请重新输入。", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Nine characters are set, and the ninth is dropped at once, giving 8/8 before confirm.
        dialog.editText.setText("一二三四五六七八九");
        assertEquals("昵称最多只能输入8个字哦。", ShadowToast.getTextOfLatestToast());
        assertEquals("8/8", dialog.numTv.getText().toString());
        click(dialog.confirmTv);
        assertFalse(dialog.isShowing());
        assertEquals("一二三四五六七八", profile.nick.getText().toString());
    }
}
