/*
 * Drives the profile editor with Robolectric. Each test opens the editor from the main screen's
 * first menu item and edits fields through the same rows and dialogs a user would tap. It then
 * presses save, waits for the activity to finish, and checks the toast and what reached the server
 * or the signed-in user. openProfile is also used by other test classes here.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.jaldador.uno.activity.EditUserActivity;
import com.jaldador.uno.activity.MainActivity;
import com.jaldador.uno.dialog.EditNickDlg;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;

import server.AppServer;

public class EditProfileTest extends AppTest {

    /**
     * Taps menu item 0 on a main activity started for this device id. That tap must launch
     * EditUserActivity for openStarted to return it.
     */
    public static EditUserActivity openProfile(String deviceId) {
        MainActivity main = start(deviceId);
        shadowOf(main).clickMenuItem(0);
        return openStarted(EditUserActivity.class);
    }

    /**
     * The month is zero-based as in Calendar, so March is Calendar.MARCH. The picker must be the
     * latest dialog after tapping the age row, and only its positive button applies the date.
     */
    public static void pickBirthday(EditUserActivity activity, int year, int month, int day) {
        click(activity.ageRL);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void nickAndBirthdayAreSavedToTheServer() {
        EditUserActivity activity = openProfile("profile-device");
        UserVo user = UserManager.getInstance().getUserVo();
        assertEquals(user.getNick(), activity.nick.getText().toString());
        assertEquals(user.getAge() + "岁", activity.ageTV.getText().toString());
        // This holds only if the starting user's birthday falls in Capricorn.
        assertEquals("摩羯座", activity.constellationTV.getText().toString());

        click(activity.nickRl);
        EditNickDlg dialog = (EditNickDlg) ShadowDialog.getLatestDialog();
        // The trailing space stays on screen, but the later check on saved.nick expects the server
        // to hold the trimmed nick.
        dialog.editText.setText("晴天 ");
        click(dialog.confirmTv);
        assertEquals("晴天 ", activity.nick.getText().toString());

        pickBirthday(activity, 1996, Calendar.MARCH, 25);
        // clear() zeroes every field first, so the expected millis is local midnight of the picked
        // day, which is what saved.birth must equal.
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(1996, Calendar.MARCH, 25);
        // Period.getYears counts only completed years, so the age rises on 25 March itself. After
        // a pick the label carries no 岁 suffix, unlike the initial one.
        int age = Period.between(LocalDate.of(1996, 3, 25), LocalDate.now()).getYears();
        assertEquals(String.valueOf(age), activity.ageTV.getText().toString());
        // 25 March falls in Aries, so the constellation label changes together with the age.
        assertEquals("白羊座", activity.constellationTV.getText().toString());

        click(activity.btn);
        // The save is asynchronous, and the activity finishing is the sign that the server has
        // answered.
        waitFor("the save", activity::isFinishing);
        // This review-pending toast follows a nick change. A birthday-only save in the next test
        // gets a different toast.
        assertEquals("提交成功，审核通过后即会展示。", ShadowToast.getTextOfLatestToast());
        AppServer.User saved = server.users.get(user.getUserId());
        assertEquals("晴天", saved.nick);
        assertEquals(birthday.getTimeInMillis(), saved.birth);
    }

    @Test
    public void aBirthdayAloneIsWrittenToTheSignedInUser() {
        EditUserActivity activity = openProfile("birthday-device");
        pickBirthday(activity, 1990, Calendar.AUGUST, 1);
        click(activity.btn);
        waitFor("the save", activity::isFinishing);
        assertEquals("修改成功。", ShadowToast.getTextOfLatestToast());
        // After a birthday-only save, the local UserVo must carry the activity's birthTime and
        // age.
        assertEquals(activity.birthTime, UserManager.getInstance().getUserVo().getBirth());
        assertEquals(activity.age, UserManager.getInstance().getUserVo().getAge());
    }

    @Test
    public void theAvatarNeedsTheStoragePermissionAndIsUploaded() throws IOException {
        EditUserActivity activity = openProfile("avatar-device");
        click(activity.headPhotoRl);
        // Before the storage permission is granted, the tap gives a grant-permission toast instead
        // of opening a picker.
        assertEquals("请先授予权限", ShadowToast.getTextOfLatestToast());

        PublishTest.pickPhoto(activity, () -> click(activity.headPhotoRl));
        assertTrue(activity.faceChanged);
        pickBirthday(activity, 1990, Calendar.AUGUST, 1);
        click(activity.btn);
        waitFor("the save", activity::isFinishing);
        String face = server.users.get(UserManager.getInstance().getUserVo().getUserId()).face;
        // The saved face is a URL whose last path segment must be a key in the server's files, so
        // the profile points at an uploaded image.
        assertTrue(face, server.files.containsKey(face.substring(face.lastIndexOf('/') + 1)));
        assertEquals(activity.birthTime, server.users.get(UserManager.getInstance().getUserVo().getUserId()).birth);
        // An avatar change brings the review-pending toast even though the nick was not edited.
        assertEquals("提交成功，审核通过后即会展示。", ShadowToast.getTextOfLatestToast());
    }
}
