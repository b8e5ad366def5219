/*
 * Lets the signed-in user edit their avatar, nickname and birthday, then submits the changes
 * through EditUserPresenter. onCreate binds the views and fills them from the user cached by
 * UserManager. Each edit (a gallery pick through Matisse, the nickname dialog, the date picker)
 * updates the screen, records values in the shared params map and sets a changed flag. The submit
 * button either sends params directly or, when a new avatar was picked, compresses and uploads the
 * image first and sends the update from the upload callback. The presenter reports back through
 * onUpdateSuccess or onSubmitFailed, and onUpdateSuccess reads the changed flags to pick a message
 * before closing.
 */
package com.jaldador.uno.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.base.config.AppConfig;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.common.collect.Maps;
import com.imagelib.core.util.ImageUtil;
import com.jaldador.uno.dialog.EditNickDlg;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.UserManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.chat.network.FileUploadNetWordResult;
import com.yy.chat.network.OkhttpUploadMultipleFileUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.common.lib.util.DateUtil;
import app.core.lib.data.BirthdayUtil;
import app.core.lib.mvp.user.EditUserPresenter;
import app.core.lib.mvp.user.EditUserView;
import rx.functions.Action1;

import wiki.doaw.yrm.R;

//修改个人资料功能
@Route(path = "/app/userinfo")
public class EditUserActivity extends BaseActivity implements EditUserView {
    /**
     * These views are assigned by EditUserActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and the five with click handling route taps to onViewClicked.
     */
    @BindView(R.id.back)
    public LinearLayout back;
    @BindView(R.id.headPhoto)
    public ImageView headPhoto;
    @BindView(R.id.headPhotoRl)
    public RelativeLayout headPhotoRl;
    @BindView(R.id.nick)
    public TextView nick;
    @BindView(R.id.nickRl)
    public RelativeLayout nickRl;
    @BindView(R.id.sex)
    public TextView sex;
    @BindView(R.id.sexRl)
    public RelativeLayout sexRl;
    @BindView(R.id.ageTV)
    public TextView ageTV;
    @BindView(R.id.ageRL)
    public RelativeLayout ageRL;
    @BindView(R.id.constellationTV)
    public TextView constellationTV;
    @BindView(R.id.constellationRL)
    public RelativeLayout constellationRL;
    @BindView(R.id.sign)
    public TextView sign;
    @BindView(R.id.signRl)
    public RelativeLayout signRl;
    @BindView(R.id.btn)
    public TextView btn;
    @BindView(R.id.infoLl)
    public LinearLayout infoLl;


    /**
     * Taken from UserManager in fillUserInfo; the nickname dialog reads its nick, and
     * onUpdateSuccess writes the new birth and age back into it.
     */
    public UserVo userVo;

    /**
     * Holds the trimmed nickname from the dialog and stays empty unless the nickname was edited;
     * the avatar upload path sends it either way.
     */
    public String userName = "";
    /**
     * Empty means no new avatar, which the submit button uses to choose between a direct update
     * and uploading first.
     */
    public String avatarPath = "";//弹出后保存的本地存储地址
    /**
     * Collects request fields across edits: the nickname dialog adds userId and userName, and the
     * date picker adds userId and birthTime. The map reference is final but its contents change,
     * and repeated edits overwrite the same keys.
     */
    public final HashMap<String, String> params = Maps.newHashMap();

    public EditUserPresenter presenter;

    //生日，星座，年龄
    public TimePickerView pickerView;
    /**
     * Epoch milliseconds from the picker; 0 means nothing was picked, which onUpdateSuccess checks
     * before writing it back, as it does for age.
     */
    public long birthTime;
    public int age;
    public String constellation;

    /**
     * Set by the edit handlers and read in onUpdateSuccess to choose the message and whether to
     * update userVo.
     */
    public boolean birthChanged = false;
    public boolean faceChanged = false;
    public boolean nickChanged = false;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code passed to forResult in onViewClicked; only the first
        // selected path is taken, and maxSelectable(1) there limits the pick to one image.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            avatarPath = Matisse.obtainPathResult(data).get(0);
            Glide.with(this).load(avatarPath).circleCrop().into(headPhoto);
            faceChanged = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_edit_user);
        // Binding has to happen before fillUserInfo, which writes into the bound views.
        ButterKnife.bind(this);
        initStatusBar();
        presenter = new EditUserPresenter(this);
        fillUserInfo();
    }


    /**
     * Single handler for the five clickable views wired by the binding class; the sex,
     * constellation and sign rows have no case here.
     */
    @OnClick({R.id.back, R.id.headPhotoRl, R.id.nickRl, R.id.ageRL, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.headPhotoRl:
                RxPermissions rxPermissions = new RxPermissions(this);
                // The picker opens only after read permission for storage is granted; a denial
                // shows a toast and leaves the avatar unchanged.
                rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE").subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            SelectionCreator options = Matisse.from(EditUserActivity.this)
                                    .choose(MimeType.ofImage());
                            options.countable(true);
                            options.maxSelectable(1);
                            options.imageEngine(new GlideEngine());
                            // The chosen image comes back to onActivityResult under this request
                            // code.
                            options.forResult(1001);
                        } else {
                            Toast.makeText(getBaseContext(), "请先授予权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.nickRl:
                EditNickDlg dlg = new EditNickDlg(this, userVo.getNick());
                dlg.show();
                // Runs on confirm: the label shows the raw text while params and userName get the
                // trimmed text, e.g. " abc " is displayed with its spaces but sent as "abc".
                dlg.setOnConFirmClickListener(newNick -> {
                    nick.setText(newNick);
                    params.put("userId", "" + UserManager.getInstance().getUserVo().getUserId());
                    params.put("userName", newNick.trim());
                    userName = newNick.trim();
                    nickChanged = true;
                });
                break;
            case R.id.ageRL:
                showBirthPicker();
                break;
            case R.id.btn:
                // No new avatar, so only the fields collected so far plus userId are sent; if
                // nothing was edited, the map holds just userId.
                if (avatarPath.equals("")) {
                    params.put("userId", "" + UserManager.getInstance().getUserVo().getUserId());
                    presenter.updateUserInfo(params);
                } else {
                    // With a new avatar the update is deferred: the image is compressed, saved to
                    // a file and uploaded, and the presenter is called from the upload success
                    // callback.
                    String dir = ImageUtil.save(ImageUtil.compress(avatarPath));//图片保存
                    uploadAvatar(new File(dir));//图片上传

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubmitFailed(String error) {
        showToast("提交失败");
    }

    //生日相关
    public final void showBirthPicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Selectable dates run from 60 years ago to 18 years ago, each on today's month and day,
        // so the picker only allows ages of roughly 18 to 60.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // 起始时间
        startDate.set(startDate.get(Calendar.YEAR) - 60, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        // 当前时间-终止时间
        endDate.set(endDate.get(Calendar.YEAR) - 18, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        // 格式化传过来的时间

        try {
            // Preselects the stored birthday; if it fails to parse, selectedDate keeps the current
            // time.
            selectedDate.setTime(DateUtil.parseDate(UserManager.getInstance().getUserVo().getBirth(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On confirm, the date feeds the age, the constellation and both labels, and birthTime
        // goes into params as epoch milliseconds, e.g. a date at 1000000000000 ms is sent as the
        // string "1000000000000".
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            birthTime = date.getTime();
            age = BirthdayUtil.getAge(date);
            constellation = BirthdayUtil.getConstellation(DateUtil.formatDate(birthTime, "yyyy-MM-dd"));
            ageTV.setText(String.valueOf(age));
            constellationTV.setText(constellation);
            params.put("userId", String.valueOf(UserManager.getInstance().getUserVo().getUserId()));
            params.put("birthTime", String.valueOf(date.getTime()));
            birthChanged = true;
        });
        // The first three flags enable the year, month and day columns, and the last three hide
        // hour, minute and second.
        boolean[] btype = new boolean[]{true, true, true, false, false, false};
        pvTime.setType(btype);
        pvTime.setContentTextSize(20);
        pvTime.setTitleColor(Color.BLACK);
        pvTime.setSubmitColor(Color.BLACK);
        pvTime.isCyclic(true);
        pvTime.setTitleBgColor(Color.WHITE);
        pvTime.setBgColor(Color.WHITE);
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isDialog(false);
        // A new picker is built on each click and kept in pickerView.
        pickerView = pvTime.build();
        pickerView.show(false);
    }


    //接口回调
    @Override
    public void onBegin() {
    }

    @Override
    public void onUpdateSuccess(NetWordResult result) {
        // A birthday-only change updates userVo locally, while any avatar or nickname change shows
        // the review message and leaves userVo as it is. When no flag is set, no toast appears and
        // the screen still closes.
        if (birthChanged && !faceChanged && !nickChanged) {
            showToast("修改成功。");
            if (birthTime != 0) {
                userVo.setBirth(birthTime);
            }
            if (age != 0) {
                userVo.setAge(age);
            }
        } else if (faceChanged || nickChanged) {
            showToast("提交成功，审核通过后即会展示。");
        }
        finish();
    }

    @Override
    public void onFinish() {
    }

    /**
     * Fills the screen from the cached user held by UserManager; sex value 1 is shown as male
     * and any other value as female.
     */
    public final void fillUserInfo() {
        userVo = UserManager.getInstance().getUserVo();
        Glide.with(this).load(userVo.getFace()).circleCrop().into(headPhoto);
        nick.setText(userVo.getNick());
        sex.setText(userVo.getSex() == 1 ? "男" : "女");

        // The constellation comes from the stored birth formatted as yyyy-MM-dd; the age label
        // here gets a suffix that the picker callback does not add.
        constellation = BirthdayUtil.getConstellation(DateUtil.formatDate(userVo.getBirth(), "yyyy-MM-dd"));
        constellationTV.setText(constellation);
        ageTV.setText(userVo.getAge() + "岁");

    }

    public final void uploadAvatar(File file) {
        // The progress dialog is shown in onBeforeUpload and dismissed on both success and
        // failure.
        OkhttpUploadMultipleFileUtil util = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {
                showProgressDialog();
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult uploadResult) {
                dismissProgressDialog();
                // This request carries the collected params, userId, the trimmed nickname in
                // userName (empty if the nickname wasn't edited) and the data string returned by
                // the upload as face.
                Map<String, String> uploadParams = new HashMap<>(params);
                uploadParams.put("userId", "" + UserManager.getInstance().getUserVo().getUserId());
                uploadParams.put("userName", userName);
                uploadParams.put("face", uploadResult.getData());
                presenter.updateUserInfo(uploadParams);
            }

            @Override
            public void onUploadFail(String error) {
                dismissProgressDialog();
                // The upload error is shown and no profile update is sent.
                showToast(error);
            }

            @Override
            public void onAfterUpload() {

            }

            @Override
            public void onProgress(long currentLength, long totalLength, boolean done) {

            }
        });
        String url = AppConfig.BASE_URL + "/api/file/upload";
        util.upload(url, file, 1);

    }
}
