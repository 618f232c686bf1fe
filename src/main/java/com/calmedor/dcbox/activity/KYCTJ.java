/*
 * Drives the identity-document step of a KYC form: the user photographs the front and back of an
 * Aadhaar card and a PAN card, types the two numbers or lets OCR fill them, may complete face
 * liveness, and then submits everything as one KYCInformationRequest. A tap on a capture area
 * first records which ImageView is current, then shows a guide popup and runs a
 * storage-then-camera permission chain before opening the in-app CameraActivity, the system camera
 * or the gallery. onActivityResult resolves the image path, uploads the file to OSS with the
 * server-supplied OSS config, and may also send it for OCR. Upload callbacks store the remote URLs
 * in fields that next() checks before submitting. SystemConfiguration decides which parts are
 * required, and a null configuration makes all of them required.
 */
package com.calmedor.dcbox.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.logger.Logger;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.BindEventBus;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeevent.bodyLiveSuccessEvent;
import com.calmedor.dcbox.mirupeehelper.PresenterAdvanceHoler;
import com.calmedor.dcbox.mirupeeutil.FileUriUtils;
import com.calmedor.dcbox.mirupeeutil.ossuploadutils;
import com.calmedor.dcbox.mirupeeutil.permissionutils;
import com.calmedor.dcbox.mirupeeutil.rxSchedulerUtils;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mirupeeview.popupwindow.CamearSelectWindow;
import com.calmedor.dcbox.mirupeeview.popupwindow.IdCardWindow;
import com.calmedor.dcbox.mode.CameraBean;
import com.calmedor.dcbox.mode.OCRMode;
import com.calmedor.dcbox.mode.OSSBean;
import com.calmedor.dcbox.mode.SystemConfiguration;
import com.calmedor.dcbox.mode.UploadFileList;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.request.KYCInformationRequest;
import com.calmedor.dcbox.mvp.request.LivenIdRequest;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class KYCTJ extends baseTitleActivity implements View.OnClickListener {
    /**
     * Request code for the gallery picker started by goPhotoAlbum; onActivityResult reads the
     * picked image's Uri from the result Intent under this code.
     */
    public static final int CHOOSE_PHOTO = 300;
    @BindView(R.id.iv_id_front)
    ImageView iv_id_front;
    @BindView(R.id.iv_id_back)
    ImageView iv_id_back;
    @BindView(R.id.tv_aadhaar_id)
    ClerEdiText et_aadhaar_id;
    @BindView(R.id.tv_pan_card_num)
    ClerEdiText tvpancardnum;
    @BindView(R.id.iv_pan_card)
    ImageView iv_pan_card;
    @BindView(R.id.relate_upload_camera_front)
    RelativeLayout relateuploadcamerafront;
    @BindView(R.id.relate_upload_camera_back)
    RelativeLayout relateuploadcameraback;
    @BindView(R.id.relate_upload_camera_pan)
    RelativeLayout relateuploadcamerapan;
    @BindView(R.id.tv_next)
    TextView tvnext;
    @BindView(R.id.img_id_card_front)
    ImageView mimgidcardfrontuploadstatus;
    @BindView(R.id.img_id_card_back)
    ImageView mimgidcardbackuploadstatus;
    @BindView(R.id.img_id_card_pan)
    ImageView mimgidcardpanuploadstatus;
    @BindView(R.id.tv_step1)
    TextView tvstep1;
    @BindView(R.id.tv_step2)
    TextView tvstep2;
    @BindView(R.id.tv_step3)
    TextView tvstep3;
    @BindView(R.id.tv_step5)
    TextView tvstep5;
    @BindView(R.id.tv_step4)
    TextView tvstep4;
    @BindView(R.id.iv_face)
    ImageView ivface;
    @BindView(R.id.ll_face_verity)
    LinearLayout llfaceverity;
    @BindView(R.id.relate_upload_camera_face)
    RelativeLayout relateuploadcameraface;
    @BindView(R.id.ll_id_card)
    LinearLayout llidcard;
    @BindView(R.id.ll_pan_card)
    LinearLayout llpancard;
    /**
     * Guide popup created in showrule; the field is overwritten each time the guide is shown.
     */
    IdCardWindow idCardWindow;

    /**
     * Permission names and request codes used to pair each permission request with the matching
     * branch of onRequestPermissionsResult. Storage is requested first and camera second.
     */
    private final String writeExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final int REQUESTCODEWRITESTORAGE = 1;
    private final String PERMISSIONCAMERA = Manifest.permission.CAMERA;
    private final int REQUESTCODECAMERA = 2;
    /**
     * Distinct whoAct keys for the three document slots. They are shared by onError, which the OSS
     * uploads call when no OSS config is loaded, and by the upload branch of onSuccess, so the
     * values must stay different from each other and from the other action strings.
     */
    private static final String ACTION_PAN = "action_action";
    private static final String ACTION_BACK = "action_back";
    private static final String ACTION_FRONT = "action_front";
    /**
     * Remote URLs of the uploaded images. They are set only by a successful upload, or by next()
     * when that document is not required, and next() refuses to submit while a required one is
     * empty.
     */
    private String fronturl;
    private String backurl;
    private String panurl;
    /**
     * Local file paths of the captured or picked images. They feed the OSS upload and OCR, and
     * onSuccess loads them into the previews.
     */
    private String frontpath;
    private String backpath;
    private String panpath;
    /**
     * KYC record id taken from the launching Intent (0 if absent); it is sent with both the KYC
     * submission and the liveness request.
     */
    private int id;
    /**
     * Identifies the document slot being captured. The take*photo methods set it before any camera
     * or gallery launch, and onActivityResult compares it by reference with iv_id_front,
     * iv_id_back and iv_pan_card to route the returned image.
     */
    private ImageView currentimageview;
    /**
     * ruleimgid is the drawable shown in the guide popup. takephotoimgid is passed to
     * CameraActivity as "resId"; it is 0 for the back side.
     */
    private int ruleimgid;
    private int takephotoimgid;
    /**
     * OSS settings from the "action_get_oss_config" response. They stay null until that call
     * succeeds, and every upload method checks for that first.
     */
    private OSSBean mOSSBean;
    private OSS mOSS;
    /**
     * Options for the source chooser. onOpenCamera relies on their order: index 0 opens the
     * camera, 1 opens the gallery, and anything else only closes the popup.
     */
    private List<String> photoSourceOptions;
    /**
     * Camera settings from "action_get_camera_config". When it is null or its mode is not
     * "system", the in-app CameraActivity with its guide popup is used.
     */
    private CameraBean cameraBean;
    /**
     * File Uri handed to the system camera as EXTRA_OUTPUT. onActivityResult resolves it back to a
     * path under REQUEST_CODE_TAKE_PICTURE, because the image is written there rather than
     * returned in the Intent.
     */
    private Uri photoUri;
    private File outputImage;
    /**
     * Index of the progress step to highlight. initData reads it from the Intent with a default of
     * 4.
     */
    private int stepIndex;
    private SystemConfiguration systemConfiguration;
    private String idnumber;
    private String pancardnum;
    /**
     * Pending OSS upload tasks, kept so onDestroy can cancel them.
     */
    private OSSAsyncTask taskBackPhoto;
    private OSSAsyncTask taskFrontPhoto;
    private OSSAsyncTask taskPanPhoto;
    /**
     * Becomes true only after the liveness identity post succeeds. next() blocks submission while
     * liveness is required and this is still false.
     */
    private boolean isLiving = false;
    private int REQUEST_CODE_TAKE_PICTURE = 100;
    /**
     * Created in onCreate; the OCR requests in onActivityResult go through it to reach
     * OCRPresenter.
     */
    protected PresenterAdvanceHoler presenterAdvanceHolder;

    public KYCTJ() {
    }

    /**
     * Wraps an epoch-millisecond value in a Date with no conversion.
     */
    public static Date getDate(long yourmilliseconds) {
        return new Date(yourmilliseconds);
    }

    /**
     * Returns the Mirupee/image/ directory under external storage, with a trailing slash. mkdirs
     * is attempted and its result is ignored, so the path is returned even if the directory could
     * not be created.
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Mirupee/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    private void goPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * Lazily builds the OSS client the first time an upload needs it once the config is loaded,
     * then reuses it. If mOSSBean is still null it returns null, so callers check mOSSBean before
     * calling this.
     */
    private OSS initializationOss() {
        if (mOSS == null && mOSSBean != null) {
            // The custom signer signs each request's canonical content locally with the access key
            // id and secret from the server config; no token service is contacted.
            OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    return OSSUtils.sign(mOSSBean.ali_access_key_id, mOSSBean.ali_secret_key, content);
                }
            };
            mOSS = new OSSClient(this, mOSSBean.ali_endpoint, credentialProvider);
        }
        return mOSS;
    }

    /**
     * Validates the form in a fixed order and stops at the first problem with a toast: front
     * image, back image, Aadhaar number, PAN image, PAN number, then liveness. With a null
     * configuration every check applies; for example, a missing backurl shows back_side_info even
     * when the PAN fields are also empty.
     */
    @SuppressLint("CheckResult")
    private void next() {
        // The numbers are read into fields here because submitKYCInformation copies idnumber and
        // pancardnum into the request.
        idnumber = et_aadhaar_id.getText().toString();
        pancardnum = tvpancardnum.getText().toString();
        if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
            if (TextUtils.isEmpty(fronturl)) {
                showToast(R.string.front_side_info);
                return;
            }
            if (TextUtils.isEmpty(backurl)) {
                showToast(R.string.back_side_info);
                return;
            }
            if (TextUtils.isEmpty(idnumber)) {
                showToast(R.string.aadhaar_id_number_info);
                return;
            }
        }
        if (systemConfiguration == null || systemConfiguration.isNeedPanUpload()) {
            if (TextUtils.isEmpty(panurl)) {
                showToast(R.string.pan_card_info);
                return;
            }
            if (TextUtils.isEmpty(pancardnum)) {
                showToast(R.string.pan_card_number_info);
                return;
            }
        }
        // Liveness is required when the configuration is null or asks for it, and it is satisfied
        // only by isLiving.
        if ((systemConfiguration == null || systemConfiguration.isNeedLiveness()) && !isLiving) {
            showToast(R.string.facial_info);
        } else {
            showProgress();
            // When a document is not required, its URL fields are given a non-empty value so that
            // the isCorrect check on all three URLs in submitKYCInformation can pass. The request
            // itself leaves those fields unset.
            if (systemConfiguration != null && !systemConfiguration.isNeedIdcardUpload()) {
                fronturl = "1";
                backurl = "1";
            }
            if (systemConfiguration != null && !systemConfiguration.isNeedPanUpload()) {
                panurl = "1";
            }
            submitKYCInformation();
        }
    }

    /**
     * Runs after storage permission is held. On grant it picks the capture path from cameraBean,
     * and on denial it explains and asks again. The result of a system prompt comes back through
     * onRequestPermissionsResult with REQUESTCODECAMERA.
     */
    private void requestcamerapermission() {
        permissionutils.checkPermission(this, PERMISSIONCAMERA, new permissionutils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // Any mode other than "system", including no camera config, opens CameraActivity
                // with request code 4024 and the overlay resource. onActivityResult does not check
                // that code; it reads the "takePhoto" extra from the result.
                if (cameraBean == null || cameraBean.getTAKE_PHOTO_MODE() == null || !cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("resId", takephotoimgid);
                    activity.startActivityForResult(intent, 4024);
                } else {
                    // In system mode, TAKE_PHOTO_ALLOW_ALBUM equal to "1" offers a
                    // camera-or-gallery chooser; otherwise the system camera opens directly.
                    if (cameraBean.getTAKE_PHOTO_ALLOW_ALBUM() != null && cameraBean.getTAKE_PHOTO_ALLOW_ALBUM().equals("1")) {
                        onOpenCamera();
                    } else {
                        setSystemCamera();
                    }
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
                permissionutils.showExplainDialog(activity, getString(R.string.request_permission_hint_camera), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        permissionutils.requestPermission(activity, PERMISSIONCAMERA, REQUESTCODECAMERA);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                permissionutils.requestPermission(activity, PERMISSIONCAMERA, REQUESTCODECAMERA);
            }
        });
    }

    /**
     * First link of the capture permission chain: with storage granted it moves straight on to the
     * camera permission. Denials are handled as for the camera, using REQUESTCODEWRITESTORAGE.
     */
    private void requestwritestoragepermission() {
        permissionutils.checkPermission(this, writeExternalStorage, new permissionutils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                requestcamerapermission();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
                permissionutils.showExplainDialog(activity, getString(R.string.request_permission_hint_storage), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        permissionutils.requestPermission(activity, KYCTJ.this.writeExternalStorage, KYCTJ.this.REQUESTCODEWRITESTORAGE);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                permissionutils.requestPermission(activity, KYCTJ.this.writeExternalStorage, KYCTJ.this.REQUESTCODEWRITESTORAGE);
            }
        });
    }

    /**
     * Shows the capture guide for the current slot before the in-app camera is used. Confirming
     * the guide dismisses it and starts the permission chain, so the camera opens only after the
     * guide is acknowledged.
     */
    private void showrule() {
        idCardWindow = new IdCardWindow(this, idCardWindow -> {
            idCardWindow.dismiss();
            requestwritestoragepermission();
        });
        // Dim the window while the popup is shown
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dimming sets the whole window's alpha, so the dismiss listener below must restore it to
        // 1.0; without it the screen stays dim after the popup closes.
        params.alpha = 0.4f; // float 0.0-1.0
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        idCardWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.alpha = 1.0f; // float 0.0-1.0
            getWindow().setAttributes(attributes);
        });

        // The root of the content view serves as the anchor view that PopupWindow needs for
        // showAtLocation.
        View decorViewParent = findViewById(android.R.id.content).getRootView();
        idCardWindow.showAtLocation(decorViewParent, Gravity.CENTER, 0, 0);
        // refreshData is called after showAtLocation with the guide drawable chosen by the
        // take*photo method.
        idCardWindow.refreshData(ruleimgid);
    }

    /**
     * Returns only the two-digit month, "01" to "12", of the given epoch milliseconds in the
     * device's default time zone.
     */
    public static String stampToDate1(long time) {
        SimpleDateFormat simpleDateFormat_month = new SimpleDateFormat("MM");
        Date date = new Date(time);
        return simpleDateFormat_month.format(date);
    }

    /**
     * Builds and sends the KYC request only when all three URLs pass isCorrect; otherwise it
     * returns silently. next() gives unneeded documents non-empty URLs before calling it, and the
     * result arrives in onSuccess as "action_submit_kyc_information".
     */
    private synchronized void submitKYCInformation() {
        if (isCorrect(fronturl) && isCorrect(backurl) && isCorrect(panurl)) {
            KYCInformationRequest request = new KYCInformationRequest();
            request.setId(id);
            // The id-card and PAN fields are sent only for the documents the configuration
            // requires, and all of them are sent when the configuration is null.
            if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
                request.setIdcardFrontUrl(fronturl);
                request.setIdcardBackUrl(backurl);
                request.setIdNumber(idnumber);
            }
            if (systemConfiguration == null || systemConfiguration.isNeedPanUpload()) {
                request.setPanCardUrl(panurl);
                request.setPanCard(pancardnum);

            }
            getPresenter(CreditPresenter.class).submitkycinformation("action_submit_kyc_information", request);
        }

    }

    /**
     * Prepares the back-side slot: tracks the tap, marks iv_id_back as current and picks the guide
     * image. takephotoimgid is 0 here, unlike the front and PAN slots. Outside system mode the
     * guide popup appears first; in system mode the permission chain starts at once.
     */
    private void takebackidphoto() {
        appTrack("idcard_back_button");
        currentimageview = iv_id_back;
        ruleimgid = R.mipmap.iba_ic_idcard_back;
        takephotoimgid = 0;
        if (cameraBean == null || cameraBean.getTAKE_PHOTO_MODE() == null || !cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
            showrule();
        } else {
            requestwritestoragepermission();
        }
    }

    /**
     * Front-side counterpart of takebackidphoto. It uses the Aadhaar overlay for the in-app
     * camera, and its result is also sent for OCR with cardType AADHAAR.
     */
    private void takefrontidphoto() {
        appTrack("idcard_front_button");
        currentimageview = iv_id_front;
        ruleimgid = R.mipmap.ivba_ic_idcard_front;
        takephotoimgid = R.mipmap.imageview_aadhaar;
        if (cameraBean == null || cameraBean.getTAKE_PHOTO_MODE() == null || !cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
            showrule();
        } else {
            requestwritestoragepermission();
        }
    }

    /**
     * PAN counterpart: it reuses the front-side guide image but passes the PAN overlay to the
     * in-app camera. Its result is sent for OCR with cardType PAN.
     */
    private void takepanphoto() {
        appTrack("pancard_button");
        currentimageview = iv_pan_card;
        ruleimgid = R.mipmap.ivba_ic_idcard_front;
        takephotoimgid = R.mipmap.imageview_pan_card;
        if (cameraBean == null || cameraBean.getTAKE_PHOTO_MODE() == null || !cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
            showrule();
        } else {
            requestwritestoragepermission();
        }
    }

    /**
     * Uploads the back image asynchronously to the configured bucket under a key from
     * ossuploadutils. An empty key ends the upload with no status change. A missing OSS config
     * reports failure through onError(ACTION_BACK), which hides the status icon.
     */
    private void uploadIdBackPhoto(String filepath) {
        // 构造上传请求
        String objectKey = ossuploadutils.getObjectFileKey(this, filepath);
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        if (mOSSBean == null) {
            onError(ACTION_BACK, null);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mOSSBean.ali_bucket, objectKey, filepath);
        // Progress is only logged; the UI shows the uploading icon until the upload completes or
        // fails.
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Logger.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        // The task is kept so onDestroy can cancel it. The OSS completion callbacks run off the
        // main thread, so view updates below are posted with doOnUiThread.
        taskBackPhoto = initializationOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                backurl = String.format("https://%s.%s/%s", mOSSBean.ali_bucket, mOSSBean.ali_endpoint, objectKey);
                rxSchedulerUtils.doOnUiThread(() -> {
                    GlideApp.with(KYCTJ.this).load(backurl).into(iv_id_back);
                    mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardbackuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.e("ErrorCode", serviceException.getErrorCode());
                    Logger.e("RequestId", serviceException.getRequestId());
                    Logger.e("HostId", serviceException.getHostId());
                    Logger.e("RawMessage", serviceException.getRawMessage());
                }
                // On failure backurl keeps its previous value, so next() still rejects the form if
                // no earlier back upload succeeded.
                rxSchedulerUtils.doOnUiThread(() -> {
                    mimgidcardbackuploadstatus.setVisibility(View.INVISIBLE);
                    showToast("image upload failed");
                });
            }
        });
    }

    /**
     * Front-side twin of uploadIdBackPhoto; on success it sets fronturl and shows the uploaded
     * image in iv_id_front. The same empty-key and missing-config rules apply.
     */
    private void uploadIdFrontPhoto(String filepath) {
        // 构造上传请求
        String objectKey = ossuploadutils.getObjectFileKey(this, filepath);
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        if (mOSSBean == null) {
            onError(ACTION_FRONT, null);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mOSSBean.ali_bucket, objectKey, filepath);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Logger.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        taskFrontPhoto = initializationOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                fronturl = String.format("https://%s.%s/%s", mOSSBean.ali_bucket, mOSSBean.ali_endpoint, objectKey);
                Logger.d("jdoe_f" + fronturl);
                rxSchedulerUtils.doOnUiThread(() -> {
                    GlideApp.with(KYCTJ.this).load(fronturl).into(iv_id_front);
                    mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardfrontuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.e("ErrorCode", serviceException.getErrorCode());
                    Logger.e("RequestId", serviceException.getRequestId());
                    Logger.e("HostId", serviceException.getHostId());
                    Logger.e("RawMessage", serviceException.getRawMessage());
                }
                rxSchedulerUtils.doOnUiThread(() -> {
                    mimgidcardfrontuploadstatus.setVisibility(View.INVISIBLE);
                    showToast("image upload failed");
                });
            }
        });
    }

    /**
     * Sends a file through the app's own server upload instead of OSS, as one multipart part named
     * "imgFile" carrying the file name. The reply comes back in onSuccess under the given action
     * key, which the ACTION_* branch parses as an UploadFileList.
     */
    private void uploadImage(String action, String filepath) {
        //包装成上传File
        File file = new File(filepath);
        //封装到RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //包装成MultipartBody.Part
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);
        getPresenter(PubPresenter.class).uploadimagefile(action, multipartBody);
    }

    /**
     * PAN twin of uploadIdBackPhoto; on success it sets panurl and shows the uploaded image in
     * iv_pan_card.
     */
    private void uploadPanPhoto(String filepath) {
        // 构造上传请求
        String objectKey = ossuploadutils.getObjectFileKey(this, filepath);
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        if (mOSSBean == null) {
            onError(ACTION_PAN, null);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(mOSSBean.ali_bucket, objectKey, filepath);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Logger.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        taskPanPhoto = initializationOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                panurl = String.format("https://%s.%s/%s", mOSSBean.ali_bucket, mOSSBean.ali_endpoint, objectKey);
                rxSchedulerUtils.doOnUiThread(() -> {
                    GlideApp.with(KYCTJ.this).load(panurl).into(iv_pan_card);
                    mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardpanuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.e("ErrorCode", serviceException.getErrorCode());
                    Logger.e("RequestId", serviceException.getRequestId());
                    Logger.e("HostId", serviceException.getHostId());
                    Logger.e("RawMessage", serviceException.getRawMessage());
                }
                rxSchedulerUtils.doOnUiThread(() -> {
                    mimgidcardpanuploadstatus.setVisibility(View.INVISIBLE);
                    showToast("image upload failed");
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_kyc_information;
    }

    /**
     * Reads the record id and step from the Intent, then requests the OSS and camera configs. The
     * spinner shown here is hidden when the OSS config arrives in onSuccess. Sections the
     * configuration does not need are hidden, and the face section is shown only when liveness is
     * required.
     */
    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        stepIndex = getIntent().getIntExtra("step", 4);
        systemConfiguration = MyApplication.getSystemConfiguration();
        getPresenter(PubPresenter.class).getOSSConfig("action_get_oss_config");
        showProgress();
        getPresenter(PubPresenter.class).getCameraConfig("action_get_camera_config");
        // This order is what onOpenCamera's position check depends on.
        photoSourceOptions = new ArrayList<>();
        photoSourceOptions.add("take photo with camera");
        photoSourceOptions.add("pick a photo from photo album");
        photoSourceOptions.add("cancel");
        if (systemConfiguration != null) {
            if (!systemConfiguration.isNeedIdcardUpload()) {
                hideView(llidcard);
            }
            if (!systemConfiguration.isNeedPanUpload()) {
                hideView(llpancard);
            }
            if (systemConfiguration.isNeedLiveness()) {
                showView(llfaceverity);
            }
        }
    }

    @Override
    protected void initView() {
        setTitleText(R.string.kyc_information);
        // Highlights the tab for stepIndex, read from the Intent in initData. Values outside 1 to
        // 5 highlight nothing.
        switch (stepIndex) {
            case 1:
                tvstep1.setSelected(true);
                break;
            case 2:
                tvstep2.setSelected(true);
                break;
            case 3:
                tvstep3.setSelected(true);
                break;
            case 4:
                tvstep4.setSelected(true);
                break;
            case 5:
                tvstep5.setSelected(true);
                break;
        }
    }

    /**
     * Handles the three result sources. First, any RESULT_OK with data carrying a "takePhoto"
     * path, which is what CameraActivity returns. Then REQUEST_CODE_TAKE_PICTURE, which reads
     * photoUri. Then CHOOSE_PHOTO, which reads the picked Uri. In each case currentimageview
     * selects the slot, the uploading icon is shown, the OSS upload starts if that document is
     * required, and front and PAN images also go to OCR.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (data != null)) {
            //CameraActivity
            String pathresult = data.getStringExtra("takePhoto");
            // isCorrect decides whether a path was returned; a system-camera or gallery result
            // without this extra falls through to the request-code branches below.
            if (isCorrect(pathresult)) {
                if (currentimageview == iv_id_front) {
                    frontpath = pathresult;
                    hideProgress();
                    mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardfrontuploadstatus.setImageResource(R.mipmap.uploading);
                    if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
                        uploadIdFrontPhoto(frontpath);
                    }
                    // OCR runs unless a configuration exists and turns it off, so a null
                    // configuration still sends the image for OCR.
                    if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                        hideProgress();
                    } else {
                        // The OCR body is a form with a cardType field and the image as
                        // "frontImage". The built parts are passed on, and the reply comes back in
                        // onSuccess under "ocr_card".
                        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
                        builder.addFormDataPart("cardType","AADHAAR");
                        File file = new File(frontpath);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("frontImage",file.getName(),fileBody);
                        List<MultipartBody.Part> list=builder.
                                build().parts();
                        presenterAdvanceHolder.getAdvancePresenter(
                                com.calmedor.dcbox.mvp.presenter.OCRPresenter.class
                        ).ocr("ocr_card",list);
                    }
                } else if (currentimageview == iv_id_back) {
                    backpath = pathresult;
                    hideProgress();
                    mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardbackuploadstatus.setImageResource(R.mipmap.uploading);
                    if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
                        uploadIdBackPhoto(backpath);

                    }
                } else if (currentimageview == iv_pan_card) {
                    panpath = pathresult;
                    mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardpanuploadstatus.setImageResource(R.mipmap.uploading);
                    if (systemConfiguration == null || systemConfiguration.isNeedPanUpload()) {
                        uploadPanPhoto(panpath);
                    }
                    if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                        hideProgress();
                    } else {
                        // Same OCR body as for the front side but with cardType PAN, answered
                        // under "ocr_pan" so the result fills the PAN number field.
                        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
                        builder.addFormDataPart("cardType","PAN");
                        File file = new File(panpath);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("frontImage",file.getName(),fileBody);
                        List<MultipartBody.Part> list=builder.
                                build().parts();
                        presenterAdvanceHolder.getAdvancePresenter(
                                com.calmedor.dcbox.mvp.presenter.OCRPresenter.class
                        ).ocr("ocr_pan",list);
                    }

                }
            }
        }
        // Checked separately from the block above; a result that carries a path extra and also
        // matches one of these request codes is processed in both places.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
                try {
                    if (currentimageview == iv_id_front) {
                        // The system camera wrote to photoUri via EXTRA_OUTPUT, so the path is
                        // resolved from that Uri rather than from the result Intent.
                        frontpath = FileUriUtils.getByUri(this, photoUri);
                        hideProgress();
                        mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardfrontuploadstatus.setImageResource(R.mipmap.uploading);
                        if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
                            uploadIdFrontPhoto(frontpath);
                        }
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
                            builder.addFormDataPart("cardType","AADHAAR");
                            File file = new File(frontpath);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage",file.getName(),fileBody);
                            List<MultipartBody.Part> list=builder.
                                    build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(
                                    com.calmedor.dcbox.mvp.presenter.OCRPresenter.class
                            ).ocr("ocr_card",list);
                        }
                    } else if (currentimageview == iv_id_back) {
                        backpath = FileUriUtils.getByUri(this, photoUri);
                        hideProgress();
                        mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardbackuploadstatus.setImageResource(R.mipmap.uploading);
                        if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
                            uploadIdBackPhoto(backpath);

                        }
                    } else if (currentimageview == iv_pan_card) {
                        panpath = FileUriUtils.getByUri(this, photoUri);
                        mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardpanuploadstatus.setImageResource(R.mipmap.uploading);
                        if (systemConfiguration == null || systemConfiguration.isNeedPanUpload()) {
                            uploadPanPhoto(panpath);
                        }
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
                            builder.addFormDataPart("cardType","PAN");
                            File file = new File(panpath);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage",file.getName(),fileBody);
                            List<MultipartBody.Part> list=builder.
                                    build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(
                                    com.calmedor.dcbox.mvp.presenter.OCRPresenter.class
                            ).ocr("ocr_pan",list);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == CHOOSE_PHOTO) {
                // The gallery returns the chosen image as a content Uri in the result data;
                // FileUriUtils turns it into a file path for upload and OCR.
                Uri uri = data.getData();
                try {
                    if (currentimageview == iv_id_front) {
                        frontpath = FileUriUtils.getByUri(this, uri);
                        hideProgress();
                        mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardfrontuploadstatus.setImageResource(R.mipmap.uploading);
                        if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
                            uploadIdFrontPhoto(frontpath);
                        }
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
                            builder.addFormDataPart("cardType","AADHAAR");
                            File file = new File(frontpath);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage",file.getName(),fileBody);
                            List<MultipartBody.Part> list=builder.
                                    build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(
                                    com.calmedor.dcbox.mvp.presenter.OCRPresenter.class
                            ).ocr("ocr_card",list);
                        }
                    } else if (currentimageview == iv_id_back) {
                        backpath = FileUriUtils.getByUri(this, uri);
                        hideProgress();
                        mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardbackuploadstatus.setImageResource(R.mipmap.uploading);
                        if (systemConfiguration == null || systemConfiguration.isNeedIdcardUpload()) {
                            uploadIdBackPhoto(backpath);

                        }
                    } else if (currentimageview == iv_pan_card) {
                        panpath = FileUriUtils.getByUri(this, uri);
                        mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardpanuploadstatus.setImageResource(R.mipmap.uploading);

                        if (systemConfiguration == null || systemConfiguration.isNeedPanUpload()) {
                            uploadPanPhoto(panpath);

                        }
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
                            builder.addFormDataPart("cardType","PAN");
                            File file = new File(panpath);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage",file.getName(),fileBody);
                            List<MultipartBody.Part> list=builder.
                                    build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(
                                    com.calmedor.dcbox.mvp.presenter.OCRPresenter.class
                            ).ocr("ocr_pan",list);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All five clickable areas share this activity as their listener, and onClick tells them apart
     * by view id.
     */
    @Override
    protected void initListeners() {
        relateuploadcamerafront.setOnClickListener(this);
        relateuploadcameraback.setOnClickListener(this);
        relateuploadcameraface.setOnClickListener(this);
        relateuploadcamerapan.setOnClickListener(this);
        tvnext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is closed before any action so it does not stay over the popups or the next
        // screen.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.relate_upload_camera_front:
                takefrontidphoto();
                break;
            case R.id.relate_upload_camera_back:
                takebackidphoto();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.relate_upload_camera_pan:
                takepanphoto();
                break;
            case R.id.relate_upload_camera_face:
                // Liveness runs in BodyLSActivity; its outcome comes back as a
                // bodyLiveSuccessEvent handled by onEventMainThread, not through onActivityResult.
                startActivity(new Intent(this, BodyLSActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is created after super.onCreate and must exist before any image result
        // triggers OCR.
        presenterAdvanceHolder=new PresenterAdvanceHoler(this);
    }

    /**
     * Cancelling the pending OSS uploads keeps their callbacks from updating views and fields of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskBackPhoto != null) {
            taskBackPhoto.cancel();
        }
        if (taskFrontPhoto != null) {
            taskFrontPhoto.cancel();

        }
        if (taskPanPhoto != null) {
            taskPanPhoto.cancel();

        }
    }

    @Override
    public void onError(String whoAct, String errMsg) {
        super.onError(whoAct, errMsg);
        if (whoAct.equals(ACTION_FRONT)) {
            mimgidcardfrontuploadstatus.setVisibility(View.INVISIBLE);
            showToast("image upload failed");
        }
        if (whoAct.equals(ACTION_BACK)) {
            mimgidcardbackuploadstatus.setVisibility(View.INVISIBLE);
            showToast("image upload failed");
        }
        if (whoAct.equals(ACTION_PAN)) {
            mimgidcardpanuploadstatus.setVisibility(View.INVISIBLE);
            showToast("image upload failed");
        }

    }

    @Override
    public void onHttpFinish(String whoAct) {
    }

    /**
     * Handles the liveness outcome on the main thread. A success with a non-empty liveness id is
     * posted with the record id as "post_living_identity", and only that call's success sets
     * isLiving. Anything else shows a cancellation toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(bodyLiveSuccessEvent event) {
        if (event != null) {
            if (event.isSuccess() && !TextUtils.isEmpty(event.getLivenessId())) {
                showProgress();
                getPresenter(CreditPresenter.class)
                        .submitlivingidentity("post_living_identity",
                                new LivenIdRequest(id, event.getLivenessId()));
            } else {
                showToast(R.string.user_cancel_facial_recognition);
            }
        }
    }

    /**
     * Bottom-sheet chooser offered in system mode when the album is allowed. It dims the window
     * like showrule and restores alpha when dismissed, and each choice also closes the popup.
     */
    public void onOpenCamera() {
        CamearSelectWindow selectWindow = new CamearSelectWindow(this);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.4f; // float 0.0-1.0
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        selectWindow.showSelected(photoSourceOptions, new CamearSelectWindow.OnCallBack() {
            @Override
            public void callBack(int position) {
                if (position == 1) {
                    goPhotoAlbum();
                    selectWindow.dismiss();
                } else if (position == 0) {
                    setSystemCamera();
                    selectWindow.dismiss();

                } else {
                    selectWindow.dismiss();
                }
            }
        });
        selectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1.0f; // float 0.0-1.0
                activity.getWindow().setAttributes(attributes);
            }
        });
        View decorViewParent = activity.findViewById(android.R.id.content).getRootView();
        selectWindow.showAtLocation(decorViewParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Continues the permission chain after a system prompt: a storage grant moves on to the camera
     * request, and a camera grant opens the capture path exactly as requestcamerapermission does.
     * A plain denial does nothing. A permanent denial offers the app settings, and the dialog's
     * button finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUESTCODEWRITESTORAGE: {
                permissionutils.onRequestPermissionResult(this, writeExternalStorage, grantResults, new permissionutils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        requestcamerapermission();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                        permissionutils.showToAppSettingDialog(activity, getString(R.string.request_permission_hint_storage2), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                    }
                });
            }
            break;
            case REQUESTCODECAMERA: {
                permissionutils.onRequestPermissionResult(this, PERMISSIONCAMERA, grantResults, new permissionutils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        if (cameraBean == null || cameraBean.getTAKE_PHOTO_MODE() == null || !cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
                            Intent intent = new Intent(activity, CameraActivity.class);
                            intent.putExtra("resId", takephotoimgid);
                            activity.startActivityForResult(intent, 4024);
                        } else {
                            if (cameraBean.getTAKE_PHOTO_ALLOW_ALBUM() != null && cameraBean.getTAKE_PHOTO_ALLOW_ALBUM().equals("1")) {
                                onOpenCamera();
                            } else {
                                setSystemCamera();
                            }
                        }
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                        permissionutils.showToAppSettingDialog(activity, getString(R.string.request_permission_hint_camera2), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                    }
                });
            }
            break;
        }
    }

    @Override
    public void onStart(String whoAct, boolean showLoading) {
        super.onStart(whoAct, showLoading);
    }

    /**
     * Routes every presenter reply by its action key. The progress spinner is hidden first for all
     * keys, including the camera config.
     */
    @Override
    public void onSuccess(String whoAct, Object result) {
        hideProgress();
        switch (whoAct) {
            case "post_living_identity":
                hideProgress();
                // This is the only place isLiving becomes true; the face icon switches to the
                // selected mark.
                isLiving = true;
                ivface.setImageDrawable(getResources().getDrawable(R.mipmap.gou_selected));
                break;
            case ACTION_BACK:
            case ACTION_FRONT:
            case ACTION_PAN:
                UploadFileList fileList = (UploadFileList) result;
                // An upload counts only when the first entry reports success and carries a URL
                // that passes isCorrect. An empty list, a failed entry or a bad URL gives a
                // failure toast and keeps the slot's previous URL.
                if (fileList.getImageList().size() > 0 && fileList.getImageList().get(0).isSuccess() && isCorrect(fileList.getImageList().get(0).getImageurl())) {
                    if (whoAct.equals(ACTION_FRONT)) {
                        // The preview loads the local file, while the stored URL is the server's.
                        GlideApp.with(this).load(frontpath).into(iv_id_front);
                        fronturl = fileList.getImageList().get(0).getImageurl();
                        mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardfrontuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                    } else if (whoAct.equals(ACTION_BACK)) {
                        GlideApp.with(this).load(backpath).into(iv_id_back);
                        backurl = fileList.getImageList().get(0).getImageurl();
                        mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardbackuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                    } else {
                        GlideApp.with(this).load(panpath).into(iv_pan_card);
                        panurl = fileList.getImageList().get(0).getImageurl();
                        mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardpanuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                    }
                } else {
                    showToast("image upload failed");
                }
                break;

            case "ocr_card":
                hideProgress();
                OCRMode ocrMode = (OCRMode) result;
                // The number is filled in only when the code is "SUCCESS" and an id number came
                // back; otherwise the field keeps what the user typed.
                if (ocrMode.getCode().equals("SUCCESS") && ocrMode.getData().getResult().getIdNumber() != null) {
                    et_aadhaar_id.setText(ocrMode.getData().getResult().getIdNumber());
                }
                break;
            case "ocr_pan":
                hideProgress();
                OCRMode panOcrMode = (OCRMode) result;
                if (panOcrMode.getCode().equals("SUCCESS") && panOcrMode.getData().getResult().getIdNumber() != null) {
                    tvpancardnum.setText(panOcrMode.getData().getResult().getIdNumber());
                }
                break;
            case "action_submit_kyc_information":
                hideProgress();
                appTrack("idcard_next");
                UserAuthStatus status = (UserAuthStatus) result;
                // The server's auth status decides the next screen through autoStep, and this
                // activity then closes.
                getPresenter(CreditPresenter.class).autoStep(this, status);
                finish();
                break;
            case "action_get_oss_config":
                hideProgress();
                // Arrival of the OSS config is what later lets initializationOss build its client;
                // uploads started before this point take the onError path.
                mOSSBean = (OSSBean) result;
                break;
            case "action_get_camera_config":
                cameraBean = (CameraBean) result;
                break;
            default:
                break;
        }
    }

    /**
     * Creates an empty file in DCIM/Camera under external storage, named IMG_ followed by the time
     * in yyyyMMdd_HHmmss and .jpg, and launches the system camera to write into it. The result
     * comes back under REQUEST_CODE_TAKE_PICTURE. Two captures within the same second share a
     * name, and the older file is deleted.
     */
    public void setSystemCamera() {

        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
        File file = new File(path);
        // mkdirs only runs when the folder is missing; if it fails, createNewFile below throws and
        // the exception is printed.
        if (!file.exists()) {
            file.mkdirs();// 创建路径下的文件夹
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String pathandname = file.getAbsolutePath() + File.separator + "IMG_" + dateFormat.format(new Date()) + ".jpg";
        //输出图像文件而创建对象
        outputImage = new File(pathandname);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // photoUri is kept in a field because the camera result carries no image data, so
        // onActivityResult resolves the file from this Uri.
        photoUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定照片的输出地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);

    }
}
