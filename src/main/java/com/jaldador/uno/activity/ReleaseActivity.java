/*
 * Lets the user write a short post with one picked image and publish it. The text box keeps
 * contentText in step with its trimmed text. The photo button asks for storage read permission and
 * opens a single-image picker, whose result fills photoPath and the preview. On submit, both text
 * and photo must be present; the image is compressed, saved and uploaded, and only when the upload
 * succeeds are the returned URL and the text handed to the presenter. The presenter answers
 * through onPublishSuccess or onPublishResult, which either close the screen or show a message.
 */
package com.jaldador.uno.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.base.config.AppConfig;
import com.appbase.core.mvp.circle.ReleasePresenter;
import com.appbase.core.mvp.circle.ReleaseView;
import com.appbase.core.util.EditTextUtil;
import com.appbase.core.util.JsonUtil;
import com.appbase.core.util.RoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.vo.AddCircleResourceVo;
import com.miriria.base_self_innovate.util.LogUtil;
import com.imagelib.core.util.ImageUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.chat.network.FileUploadNetWordResult;
import com.yy.chat.network.OkhttpUploadMultipleFileUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import wiki.doaw.yrm.R;

public class ReleaseActivity extends BaseActivity implements ReleaseView {


    @BindView(R.id.back)
    public LinearLayout back;
    @BindView(R.id.photo)
    public ImageView photo;
    @BindView(R.id.delete)
    public ImageView delete;
    @BindView(R.id.content)
    public EditText content;
    @BindView(R.id.btn)
    public TextView btn;
    /**
     * Trimmed copy of the text box, updated after every edit, so text that is only whitespace
     * becomes "" and fails the submit check.
     */
    public String contentText = "";
    public ArrayList<AddCircleResourceVo> resourceList;
    /**
     * URL returned by the upload server; set in onUploadSuccess and cleared by the delete button.
     */
    public String imageUrl = "";
    /**
     * Local path of the chosen image; "" means no image is chosen, which the submit branch
     * rejects.
     */
    public String photoPath = "";
    public ReleasePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        // Binding must come before initView and before the listener is added, because content
        // stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initView();
        presenter = new ReleasePresenter(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contentText = editable.toString().trim();
            }
        });
        // Caps the text box at 255 characters through EditTextUtil.
        EditTextUtil.setMaxLength(content, "动态内容", 255);
    }


    @OnClick({R.id.back, R.id.photo, R.id.delete, R.id.content, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.photo:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // The permission result arrives asynchronously; the picker opens only when the
                    // permission is granted, and otherwise only a toast is shown.
                    rxPermissions.request(permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (!granted) {
                                showToast("请授予权限，无法读取信息");
                            } else {

                                // maxSelectable(1) limits the picker to a single image, and
                                // request code 1001 is the one onActivityResult matches.
                                Matisse.from(ReleaseActivity.this).choose(MimeType.ofImage())
                                        .countable(true)
                                        .maxSelectable(1)
                                        .imageEngine(new GlideEngine())
                                        .forResult(1001);

                            }
                        }
                    });
                }
                break;
            case R.id.delete:
                // Hides the delete icon, puts back the add-photo placeholder and clears both path
                // and URL, so the next submit asks for a new image.
                delete.setVisibility(View.GONE);
                photo.setImageResource(R.mipmap.add_photo);
                imageUrl = "";
                photoPath = "";
                break;
            case R.id.content:
                break;
            case R.id.btn:
                // Checks run in order: text first, then photo. Each failure shows a toast and
                // returns before any compression or upload starts.
                if (contentText.equals("")) {
                    showToast("请输入内容");
                    return;
                }
                if (photoPath.equals("")) {
                    showToast("请上传照片");
                    return;
                }
                // The compressed copy is saved to a new file, and that file is uploaded rather
                // than the picked original.
                String path = ImageUtil.save(ImageUtil.compress(photoPath));
                uploadImage(new File(path));
                break;
        }
    }


    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: the image picker started from the photo button
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Only the first path is read, since the picker allows one selection.
            List<String> lists = Matisse.obtainPathResult(data);
            photoPath = lists.get(0);
            // Shows the picked file in the photo view with corners rounded to radius 10, then
            // reveals the delete icon.
            Glide.with(ReleaseActivity.this)
                    .load(photoPath)
                    .apply(RequestOptions.bitmapTransform(new RoundTransform(this, 10)))
                    .into(photo);
            delete.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Uploads the file to the server's upload endpoint with a progress dialog shown around the
     * request. Publishing is started only from the success callback, so a failed upload shows a
     * toast and never reaches the presenter. On success the returned URL becomes a single resource
     * entry, which is serialised to JSON and passed to presenter.addCircle together with
     * contentText and the value 1.
     */
    public final void uploadImage(File file) {
        OkhttpUploadMultipleFileUtil util = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {
                showProgressDialog();
            }

            @Override
            public void onUploadFail(String error) {
                dismissProgressDialog();
                LogUtil.d("error:" + error);
                showToast("上传失败");
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult uploadResult) {
                dismissProgressDialog();
                imageUrl = uploadResult.getData();
                AddCircleResourceVo vo = new AddCircleResourceVo();
                vo.setUrl(imageUrl);
                // A fixed 180 by 180 size is recorded whatever the real dimensions of the image
                // are.
                vo.setWidth(180);
                vo.setHeight(180);
                // A new list is built on every upload, so a repeated submit sends one entry and
                // not an accumulated list.
                resourceList = new ArrayList<>();
                resourceList.add(vo);
                presenter.addCircle(contentText, 1, JsonUtil.toJson(resourceList));

            }

            @Override
            public void onAfterUpload() {

            }

            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {

            }
        });
        util.upload(AppConfig.BASE_URL + "/api/file/upload", file, 1);
    }

    @Override
    public void onPublishSuccess() {
        // Closes the screen after the success toast, returning the user to the previous activity.
        showToast("发布成功，请等待审核");
        finish();
    }

    @Override
    public void onPublishResult(NetWordResult result, String message) {
        // 200000: the account still needs a phone number
        if (result.getCode() == 200000) {
            showToast("完善手机号");

        } else {
            showToast("发布失败，请重试");
        }
    }
}
