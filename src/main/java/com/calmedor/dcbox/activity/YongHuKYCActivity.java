/*
 * Collects identity-document photos (card front, card back, an optional PAN card) and an optional
 * face capture, uploads each photo to object storage, and submits the resulting URLs with the
 * typed card numbers. A tap on an upload tile records which image view the next result belongs to
 * and which guide image to show. It then either opens the guide popup or goes straight to the
 * storage-then-camera permission chain. That chain ends in the in-app camera, the system camera or
 * a camera/album chooser. onActivityResult turns the returned picture into a local path, starts
 * the matching OSS upload and, for the front and PAN sides, an OCR request whose answer prefills
 * the number fields. The OSS and camera configs arrive asynchronously through onSuccess after
 * initData, and submit only proceeds once the upload callbacks have filled the URL fields that the
 * system configuration requires.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.calmedor.dcbox.mirupeeevent.faceDiscernSuccessEvent;
import com.calmedor.dcbox.mirupeehelper.PresenterAdvanceHoler;
import com.calmedor.dcbox.mirupeeutil.FileUriUtils;
import com.calmedor.dcbox.mirupeeutil.imageTool;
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
import com.calmedor.dcbox.mvp.presenter.OCRPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.request.KYCInformationRequest;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the event bus so that onEventMainThread can receive the face-capture result. The
 * ButterKnife-bound views below are compared by identity against currentimageview to route capture
 * results.
 */
@BindEventBus
public class YongHuKYCActivity extends baseTitleActivity implements View.OnClickListener {
    /**
     * Action keys for the three upload slots. They are passed to onError when the OSS config is
     * missing, and they are also the keys the UploadFileList cases in onSuccess switch on.
     */
    private static final String ACTION_BACK = "action_back";
    /*身份信息*/
    private static final String ACTION_FRONT = "action_front";
    private static final String ACTION_PAN = "action_action";
    /**
     * Guide popup shown before an in-app capture; showRule creates a new one on every call.
     */
    IdCardWindow idCardWindow;
    /**
     * Target for the card-front picture; onActivityResult matches currentimageview against this
     * exact instance.
     */
    @BindView(R.id.iv_id_front)
    ImageView iv_id_front;
    /**
     * Target for the card-back picture, matched by reference in onActivityResult.
     */
    @BindView(R.id.iv_id_back)
    ImageView idBackImageView;
    /**
     * Target for the PAN card picture, matched by reference in onActivityResult.
     */
    @BindView(R.id.iv_pan_card)
    ImageView panImageView;
    /*人脸信息*/
    @BindView(R.id.iv_face)
    ImageView ivFace;
    /**
     * Face section, revealed in initView only when the configuration needs liveness.
     */
    @BindView(R.id.ll_face_verity)
    LinearLayout ll_face_verity;
    /**
     * PAN section, hidden in initView only when a configuration is present and says PAN upload is
     * not needed.
     */
    @BindView(R.id.ll_pan_card)
    LinearLayout ll_pan_card;
    /**
     * Per-slot status icon: set to the uploading image when a picture is picked, switched to the
     * success image by the upload callbacks, and made invisible on failure.
     */
    @BindView(R.id.img_id_card_front)
    ImageView mimgidcardfrontuploadstatus;
    @BindView(R.id.img_id_card_back)
    ImageView mimgidcardbackuploadstatus;
    @BindView(R.id.img_id_card_pan)
    ImageView mimgidcardpanuploadstatus;
    /**
     * Step labels; initView selects one of them based on the step extra.
     */
    @BindView(R.id.tv_step1)
    TextView stepOneText;
    @BindView(R.id.tv_step2)
    TextView stepTwoText;
    /**
     * Submit button; its click runs submit.
     */
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Card number field, filled by a successful "ocr_card" result and read by submit.
     */
    @BindView(R.id.tv_aadhaar_id)
    ClerEdiText et_aadhaar_id;
    /**
     * PAN number field, filled by a successful "ocr_pan" result and read by submit when PAN is
     * required.
     */
    @BindView(R.id.tv_pan_card_num)
    ClerEdiText panNumberEditText;

    /**
     * Tappable upload tiles; onClick dispatches on their ids.
     */
    @BindView(R.id.relate_upload_camera_front)
    RelativeLayout relate_upload_camera_front;
    @BindView(R.id.relate_upload_camera_back)
    RelativeLayout relate_upload_camera_back;
    @BindView(R.id.relate_upload_camera_pan)
    RelativeLayout relate_upload_camera_pan;
    @BindView(R.id.relate_upload_camera_face)
    RelativeLayout relate_upload_camera_face;

    /**
     * Request code for the album picker; onActivityResult reads the picked Uri from the result
     * data.
     */
    public static final int CHOOSE_PHOTO = 300;
    /**
     * Progress step from the launching intent (default 2); only 1 and 2 select a label.
     */
    private int step;
    /**
     * Record id from the launching intent (default 0), copied into the submit request.
     */
    private int id;
    /**
     * Chooser labels. onOpenCamera relies on this order: index 0 is the system camera, 1 is the
     * album, and anything else only closes the popup.
     */
    private List<String> photoSourceOptions;
    /**
     * Becomes true only when a face image event arrives. submit requires it only when the
     * configuration needs liveness.
     */
    private boolean isLiving = false;
    /**
     * Permission names and their request codes; onRequestPermissionsResult switches on these codes
     * to continue the chain.
     */
    private final String writeExternalStorage = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final int REQUESTCODEWRITESTORAGE = 1;
    private final String PERMISSIONCAMERA = "android.permission.CAMERA";
    private final int REQUESTCODECAMERA = 2;
    /**
     * Read once in initData. When it is null, PAN and liveness are not required and OCR still
     * runs.
     */
    private SystemConfiguration systemConfiguration;
    /**
     * Guide image for the popup, set by each take*photo method before showRule runs.
     */
    private int ruleImgId;
    /**
     * Routes a granted camera permission to the face activity instead of card capture. It is set
     * only by the face tile and cleared by showRule and takePhoto.
     */
    private boolean isFaceCapture = false;
    /**
     * Written by setSystemCamera. photoUri is what onActivityResult reads back for
     * REQUEST_CODE_TAKE_PICTURE, because that result carries no path of its own.
     */
    private File outputImage;
    private Uri photoUri;
    /**
     * Decides which slot (front, back or PAN) a returned picture fills. It must be set before any
     * capture starts; a result that arrives while it matches none of the three is ignored.
     */
    private ImageView currentimageview;
    /**
     * Sent to the in-app camera as the "resId" extra; the back side sets it to 0.
     */
    private int takephotoimgid;
    /**
     * Local file paths of the picked pictures, used for display and OCR.
     */
    private String frontPath;
    private String backPath;
    private String panPath;
    /**
     * Remote object URLs. A non-empty value means that slot finished uploading, and submit checks
     * exactly these values.
     */
    private String frontUrl;
    private String backUrl;
    private String panUrl;
    private String pancardnum;
    private String idNumber;
    /**
     * Camera config from the server. While it is null, the capture flow takes the same route as a
     * non-"system" mode: guide popup, then the in-app camera.
     */
    private CameraBean cameraBean;
    private int REQUEST_CODE_TAKE_PICTURE = 100;

    /**
     * Starts from the framework's config_showNavigationBar resource, then lets the
     * qemu.hw.mainkeys system property override it: "1" forces false, "0" forces true, and any
     * other value keeps the resource value. Example: the resource says true and the property is
     * "1", so the method returns false.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure
            // lands in the empty catch and leaves the resource-based answer in place.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Builds a directory path under external storage and tries to create it. The mkdirs result is
     * ignored, so the path (ending in a slash) is returned even if the directory could not be
     * made.
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Mirupee/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Opens a content picker limited to images. The result returns with CHOOSE_PHOTO, and
     * onActivityResult takes the image Uri from data.getData().
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    private OSSBean mOSSBean;
    private OSS mOSS;

    /**
     * Builds the OSS client lazily, at most once. It returns null while the OSS config has not
     * arrived, which is why the upload methods check mOSSBean first. Once built, the client is
     * never rebuilt, even if a later config response replaces mOSSBean.
     */
    private OSS initializationOss() {
        if (mOSS == null && mOSSBean != null) {
            // Each string the SDK asks to sign is signed on the device with the key id and secret
            // taken from the current mOSSBean.
            OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    return OSSUtils.sign(mOSSBean.ali_access_key_id, mOSSBean.ali_secret_key, content);
                }
            };
            mOSS = new OSSClient(YongHuKYCActivity.this, mOSSBean.ali_endpoint, credentialProvider);
        }
        return mOSS;
    }

    /* 请求相机 */
    private void requestCameraPermission() {
        // When permission is granted, a face capture goes to the face activity. In "system" mode
        // with TAKE_PHOTO_ALLOW_ALBUM "1" the camera/album chooser opens; in "system" mode
        // otherwise the system camera opens; any other mode, or a null cameraBean, uses the in-app
        // camera. The same decision is repeated in onRequestPermissionsResult and the two must
        // stay in sync.
        permissionutils.checkPermission(this, PERMISSIONCAMERA, new permissionutils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                if (isFaceCapture) {
                    takePhoto();
                } else {
                    if (cameraBean != null) {
                        if (cameraBean.getTAKE_PHOTO_MODE() != null && cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
                            if (cameraBean.getTAKE_PHOTO_ALLOW_ALBUM() != null && cameraBean.getTAKE_PHOTO_ALLOW_ALBUM().equals("1")) {
                                onOpenCamera();
                            } else {
                                setSystemCamera();
                            }
                        } else {
                            takePhoto();
                        }
                    } else {
                        takePhoto();
                    }
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Denied before: explain first, then ask again. The answer comes back through
                // onRequestPermissionsResult with REQUESTCODECAMERA.
                permissionutils.showExplainDialog(activity, getString(R.string.request_permission_hint_camera), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionutils.requestPermission(activity, PERMISSIONCAMERA, REQUESTCODECAMERA);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Asks again even in the "don't ask" state; the permanent-denial path in
                // onRequestPermissionsResult then offers the settings dialog.
                permissionutils.requestPermission(activity, PERMISSIONCAMERA, REQUESTCODECAMERA);
            }
        });
    }

    /*判断是否有存储权限*/
    private void requestwritestoragepermission() {
        // Storage is checked before the camera. requestCameraPermission runs only after storage is
        // granted, either here or in the REQUESTCODEWRITESTORAGE branch of
        // onRequestPermissionsResult.
        permissionutils.checkPermission(this, writeExternalStorage, new permissionutils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                requestCameraPermission();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                permissionutils.showExplainDialog(activity, getString(R.string.request_permission_hint_storage), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request's outcome is handled under REQUESTCODEWRITESTORAGE in
                        // onRequestPermissionsResult.
                        permissionutils.requestPermission(activity, writeExternalStorage, REQUESTCODEWRITESTORAGE);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                permissionutils.requestPermission(activity, writeExternalStorage, REQUESTCODEWRITESTORAGE);
            }
        });
    }

    /**
     * On Lollipop and later it draws behind the status bar and colors the bar white or
     * transparent; on KitKat it sets the translucent-status flag. On M and later with blackText,
     * setSystemUiVisibility replaces the earlier flags rather than adding to them, so the final
     * flags are LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR only.
     */
    public static void setStatusBar(Activity activity, boolean white, boolean blackText) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (white) {
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white));
            } else {
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (blackText) {
                View decorView = activity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        }
    }

    /**
     * Shows the capture guide for ruleImgId and clears isFaceCapture so that the permission chain
     * started from the popup's button leads to card capture. The popup's own callback dismisses it
     * before that chain starts.
     */
    private void showRule() {
        isFaceCapture = false;
        idCardWindow = new IdCardWindow(this, (data) -> {
            data.dismiss();
            requestwritestoragepermission();
        });
        /* 设置背景变暗 */
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is up; the dismiss listener below sets alpha
        // back to 1.0.
        lp.alpha = 0.4f;                //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        /* 恢复默认背景亮度 */
        idCardWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;                //0.0-1.0
            getWindow().setAttributes(lp1);
        });
        View rootview = this.findViewById(android.R.id.content).getRootView();
        idCardWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // Loads the guide image after the popup is shown, so the caller must set ruleImgId before
        // calling.
        idCardWindow.refreshData(ruleImgId);
    }

    @SuppressLint("CheckResult")
    private void submit() {
        idNumber = et_aadhaar_id.getText().toString();
        pancardnum = panNumberEditText.getText().toString();
        if (TextUtils.isEmpty(frontUrl)) {
            showToast(R.string.front_side_info);
            return;
        }
        if (TextUtils.isEmpty(backUrl)) {
            showToast(R.string.back_side_info);
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            showToast(R.string.aadhaar_id_number_info);
            return;
        }
        if (systemConfiguration != null) {
            if (systemConfiguration.isNeedPanUpload()) {
                if (TextUtils.isEmpty(panUrl)) {
                    showToast(R.string.pan_card_info);
                    return;
                }
                if (TextUtils.isEmpty(pancardnum)) {
                    showToast(R.string.pan_card_number_info);
                    return;
                }
            }
        }

        if (systemConfiguration != null) {
            if (systemConfiguration.isNeedLiveness()) {
                if (!isLiving) {
                    showToast(R.string.facial_info);
                    return;
                }
            }
        }

        // The progress indicator is hidden again when the "action_submit_kyc_information" success
        // case runs in onSuccess.
        showProgress();
        submitkycinformation();
    }

    /**
     * Builds the request from the fields filled by upload callbacks and the text read in submit.
     * The PAN fields are added only when a configuration exists and requires PAN. Nothing is sent
     * unless isCorrect accepts every URL for that case; the response comes back to onSuccess under
     * "action_submit_kyc_information".
     */
    private void submitkycinformation() {
        synchronized (this) {
            if (systemConfiguration != null) {
                if (systemConfiguration.isNeedPanUpload()) {
                    if (isCorrect(frontUrl) && isCorrect(backUrl) && isCorrect(panUrl)) {
                        KYCInformationRequest request = new KYCInformationRequest();
                        request.setId(id);
                        request.setIdcardFrontUrl(frontUrl);
                        request.setIdcardBackUrl(backUrl);
                        request.setIdNumber(idNumber);
                        request.setPanCardUrl(panUrl);
                        request.setPanCard(pancardnum);
                        getPresenter(CreditPresenter.class).submitkycinformation("action_submit_kyc_information", request);
                    }
                } else {
                    if (isCorrect(frontUrl) && isCorrect(backUrl)) {
                        KYCInformationRequest request = new KYCInformationRequest();
                        request.setId(id);
                        request.setIdcardFrontUrl(frontUrl);
                        request.setIdcardBackUrl(backUrl);
                        request.setIdNumber(idNumber);
                        getPresenter(CreditPresenter.class).submitkycinformation("action_submit_kyc_information", request);
                    }
                }
            } else {
                if (isCorrect(frontUrl) && isCorrect(backUrl)) {
                    KYCInformationRequest request = new KYCInformationRequest();
                    request.setId(id);
                    request.setIdcardFrontUrl(frontUrl);
                    request.setIdcardBackUrl(backUrl);
                    request.setIdNumber(idNumber);
                    getPresenter(CreditPresenter.class).submitkycinformation("action_submit_kyc_information", request);
                }
            }
        }
    }

    /**
     * The face branch starts the face activity without requesting a result; the face view is
     * updated only when a faceDiscernSuccessEvent is posted. The card branch starts the in-app
     * camera with request code 4024, and its picture comes back as the "takePhoto" extra, which
     * the first block of onActivityResult reads without checking the request code.
     */
    private void takePhoto() {
        if (isFaceCapture) {
            isFaceCapture = false;
            Intent intent = new Intent(this, FeActivity.class);
            startActivity(intent);
        } else {
            isFaceCapture = false;
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("resId", takephotoimgid);
            activity.startActivityForResult(intent, 4024);
        }
    }

    /**
     * Points the result routing at the back slot. In "system" mode it goes straight to the
     * permission chain with no guide popup; otherwise, including a null cameraBean, it shows the
     * guide first.
     */
    private void takebackidphoto() {
        appTrack("idcard_back_button");
        currentimageview = idBackImageView;
        ruleImgId = R.mipmap.iba_ic_idcard_back;
        takephotoimgid = 0;
        if (cameraBean != null) {
            if (cameraBean.getTAKE_PHOTO_MODE() != null && cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
                requestwritestoragepermission();
            } else {
                showRule();
            }
        } else {
            showRule();
        }
    }

    /**
     * Same flow as the back side, but sets the front guide and a non-zero resId for the in-app
     * camera.
     */
    private void takefrontidphoto() {
        appTrack("idcard_front_button");
        currentimageview = iv_id_front;
        ruleImgId = R.mipmap.ivba_ic_idcard_front;
        takephotoimgid = R.mipmap.imageview_aadhaar;
        if (cameraBean != null) {
            if (cameraBean.getTAKE_PHOTO_MODE() != null && cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
                requestwritestoragepermission();
            } else {
                showRule();
            }
        } else {
            showRule();
        }
    }

    /**
     * Same flow for the PAN slot; the guide popup reuses the card-front guide image.
     */
    private void takepanphoto() {
        appTrack("pancard_button");
        currentimageview = panImageView;
        ruleImgId = R.mipmap.ivba_ic_idcard_front;
        takephotoimgid = R.mipmap.imageview_pan_card;
        if (cameraBean != null) {
            if (cameraBean.getTAKE_PHOTO_MODE() != null && cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
                requestwritestoragepermission();
            } else {
                showRule();
            }
        } else {
            showRule();
        }
    }

    /**
     * Kept so onDestroy can cancel this upload if it is still pending.
     */
    private OSSAsyncTask taskBackPhoto;

    /**
     * Uploads the picture at imagePath under a key from ossuploadutils. An empty key returns with
     * nothing reported, and a missing OSS config goes to onError with ACTION_BACK, which hides the
     * status icon and shows a toast. The SDK calls back off the UI thread, so view changes are
     * posted through rxSchedulerUtils.doOnUiThread.
     */
    private void uploadIdBackPhoto(String imagePath) {
        String objectKey = ossuploadutils.getObjectFileKey(this, imagePath);
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        if (mOSSBean == null) {
            onError(ACTION_BACK, null);
            return;
        }
        PutObjectRequest putObjectRequest = new PutObjectRequest(mOSSBean.ali_bucket, objectKey, imagePath);
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            Logger.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        taskBackPhoto = initializationOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                backUrl = String.format("https://%s.%s/%s", mOSSBean.ali_bucket, mOSSBean.ali_endpoint, objectKey);
                rxSchedulerUtils.doOnUiThread(() -> {
                    // The preview loads from the local file, not from the uploaded URL.
                    GlideApp.with(YongHuKYCActivity.this).load(backPath).into(idBackImageView);
                    mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardbackuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Logger.e("ErrorCode", serviceException.getErrorCode());
                    Logger.e("RequestId", serviceException.getRequestId());
                    Logger.e("HostId", serviceException.getHostId());
                    Logger.e("RawMessage", serviceException.getRawMessage());
                }
                // backUrl is left unchanged here, so a URL from an earlier successful upload of
                // this slot still satisfies submit.
                rxSchedulerUtils.doOnUiThread(() -> {
                    mimgidcardbackuploadstatus.setVisibility(View.INVISIBLE);
                    showToast("image upload failed");
                });
            }


        });
    }

    /**
     * Kept for cancellation in onDestroy.
     */
    private OSSAsyncTask taskFrontPhoto;

    /**
     * Same upload pattern as the back side. On success it fills frontUrl, which submit checks
     * first.
     */
    private void uploadIdFrontPhoto(String imagePath) {
        String objectKey = ossuploadutils.getObjectFileKey(this, imagePath);
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        if (mOSSBean == null) {
            onError(ACTION_FRONT, null);
            return;
        }
        PutObjectRequest putObjectRequest = new PutObjectRequest(mOSSBean.ali_bucket, objectKey, imagePath);
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            Logger.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        taskFrontPhoto = initializationOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                frontUrl = String.format("https://%s.%s/%s", mOSSBean.ali_bucket, mOSSBean.ali_endpoint, objectKey);
                Logger.d("chengs_f" + frontUrl);
                rxSchedulerUtils.doOnUiThread(() -> {
                    GlideApp.with(YongHuKYCActivity.this).load(frontPath).into(iv_id_front);
                    mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardfrontuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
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
     * Kept for cancellation in onDestroy.
     */
    private OSSAsyncTask taskPanPhoto;

    /**
     * Same upload pattern, filling panUrl. submit checks that URL only when the configuration
     * requires PAN.
     */
    private void uploadPanPhoto(String imagePath) {
        String objectKey = ossuploadutils.getObjectFileKey(this, imagePath);
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        if (mOSSBean == null) {
            onError(ACTION_PAN, null);
            return;
        }
        PutObjectRequest putObjectRequest = new PutObjectRequest(mOSSBean.ali_bucket, objectKey, imagePath);
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            Logger.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        taskPanPhoto = initializationOss().asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                panUrl = String.format("https://%s.%s/%s", mOSSBean.ali_bucket, mOSSBean.ali_endpoint, objectKey);
                rxSchedulerUtils.doOnUiThread(() -> {
                    GlideApp.with(YongHuKYCActivity.this).load(panPath).into(panImageView);
                    mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardpanuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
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

    /**
     * Sends the file as a multipart part named "imgFile" through PubPresenter under the given key.
     * When the key is one of the ACTION_* constants, onSuccess reads the response as an
     * UploadFileList and sets the matching URL from it.
     */
    private void uploadimage(String key, String imagepath) {
        File file = new File(imagepath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);
        getPresenter(PubPresenter.class).uploadimagefile(key, body);
    }

    /* init */
    @Override
    protected void initData() {
        // Defaults apply when the launcher passes nothing: id 0 and step 2.
        id = getIntent().getIntExtra("id", 0);
        step = getIntent().getIntExtra("step", 2);
        systemConfiguration = MyApplication.getSystemConfiguration();
        // Both configs load asynchronously and land in onSuccess. A tap before they arrive sees a
        // null cameraBean (guide popup and in-app camera) and a null mOSSBean (upload reported
        // through onError).
        getPresenter(PubPresenter.class).getOSSConfig("action_get_oss_config");
        getPresenter(PubPresenter.class).getCameraConfig("action_get_camera_config");
        // The order of these labels is the position contract used by onOpenCamera.
        photoSourceOptions = new ArrayList<>();
        photoSourceOptions.add("take photo with camera");
        photoSourceOptions.add("pick a photo from photo album");
        photoSourceOptions.add("cancel");
    }

    @Override
    protected void initView() {
        setTitleText(R.string.kyc_information);
        // A null configuration leaves the face section as laid out and the PAN section visible,
        // even though submit then requires neither.
        if (systemConfiguration != null) {
            if (systemConfiguration.isNeedLiveness()) {
                showView(ll_face_verity);
            }
            if (!systemConfiguration.isNeedPanUpload()) {
                hideView(ll_pan_card);
            }
        }
        // A step other than 1 or 2 highlights neither label.
        switch (step) {
            case 1:
                stepOneText.setSelected(true);
                break;
            case 2:
                stepTwoText.setSelected(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String picPath = data.getStringExtra("takePhoto");
            // Results without the "takePhoto" extra fall through to the request-code block below.
            if (isCorrect(picPath)) {
                if (currentimageview == iv_id_front) {
                    frontPath = picPath;
                    hideProgress();
                    mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardfrontuploadstatus.setImageResource(R.mipmap.uploading);
                    uploadIdFrontPhoto(frontPath);
                    // OCR is skipped only when a configuration exists and explicitly turns it off;
                    // a null configuration still sends OCR.
                    if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                        hideProgress();
                    } else {
                        // OCR form: cardType "AADHAAR" plus the picture as "frontImage". The
                        // answer returns as "ocr_card" and prefills the card number field.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("cardType", "AADHAAR");
                        File file = new File(frontPath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("frontImage", file.getName(), requestBody);
                        List<MultipartBody.Part> parts = builder.build().parts();
                        presenterAdvanceHolder.getAdvancePresenter(OCRPresenter.class).ocr("ocr_card", parts);
                    }
                } else if (currentimageview == idBackImageView) {
                    backPath = picPath;
                    hideProgress();
                    mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardbackuploadstatus.setImageResource(R.mipmap.uploading);
                    uploadIdBackPhoto(backPath);
                } else if (currentimageview == panImageView) {
                    panPath = picPath;
                    hideProgress();
                    mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                    mimgidcardpanuploadstatus.setImageResource(R.mipmap.uploading);
                    uploadPanPhoto(panPath);
                    if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                        hideProgress();
                    } else {
                        // The PAN side also sends its picture under "frontImage", with cardType
                        // "PAN"; the answer returns as "ocr_pan".
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("cardType", "PAN");
                        File file = new File(panPath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        builder.addFormDataPart("frontImage", file.getName(), requestBody);
                        List<MultipartBody.Part> parts = builder.build().parts();
                        presenterAdvanceHolder.getAdvancePresenter(OCRPresenter.class).ocr("ocr_pan", parts);
                    }
                }
            }
        }
        // Request-code based results. The system camera writes into the file behind photoUri, so
        // the intent data is not used for that case.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
                if (currentimageview == iv_id_front) {
                    try {
                        // Converts the file Uri created in setSystemCamera to a path. Any
                        // exception is printed and the slot is left as it was, with no upload
                        // started.
                        frontPath = FileUriUtils.getByUri(YongHuKYCActivity.this, photoUri);
                        hideProgress();
                        mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardfrontuploadstatus.setImageResource(R.mipmap.uploading);
                        uploadIdFrontPhoto(frontPath);
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                    .addFormDataPart("cardType", "AADHAAR");
                            File file = new File(frontPath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage", file.getName(), requestBody);
                            List<MultipartBody.Part> parts = builder.build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(OCRPresenter.class).ocr("ocr_card", parts);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (currentimageview == idBackImageView) {
                    try {
                        backPath = FileUriUtils.getByUri(YongHuKYCActivity.this, photoUri);
                        hideProgress();
                        mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardbackuploadstatus.setImageResource(R.mipmap.uploading);
                        uploadIdBackPhoto(backPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (currentimageview == panImageView) {
                    try {
                        panPath = FileUriUtils.getByUri(YongHuKYCActivity.this, photoUri);
                        hideProgress();
                        mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardpanuploadstatus.setImageResource(R.mipmap.uploading);
                        uploadPanPhoto(panPath);
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                    .addFormDataPart("cardType", "PAN");
                            File file = new File(panPath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage", file.getName(), requestBody);
                            List<MultipartBody.Part> parts = builder.build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(OCRPresenter.class).ocr("ocr_pan", parts);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Album result: the picked content Uri comes from the returned intent.
            if (requestCode == CHOOSE_PHOTO) {
                Uri originalUri = data.getData();
                if (currentimageview == iv_id_front) {
                    try {
                        // Resolves the content Uri to a file path; failures are only printed, as
                        // in the camera case.
                        frontPath = FileUriUtils.getByUri(this, originalUri);
                        hideProgress();
                        mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardfrontuploadstatus.setImageResource(R.mipmap.uploading);
                        uploadIdFrontPhoto(frontPath);
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                    .addFormDataPart("cardType", "AADHAAR");
                            File file = new File(frontPath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage", file.getName(), requestBody);
                            List<MultipartBody.Part> parts = builder.build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(OCRPresenter.class).ocr("ocr_card", parts);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (currentimageview == idBackImageView) {
                    try {
                        backPath = FileUriUtils.getByUri(this, originalUri);
                        hideProgress();
                        mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardbackuploadstatus.setImageResource(R.mipmap.uploading);
                        uploadIdBackPhoto(backPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (currentimageview == panImageView) {
                    try {
                        panPath = FileUriUtils.getByUri(this, originalUri);
                        hideProgress();
                        mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardpanuploadstatus.setImageResource(R.mipmap.uploading);
                        uploadPanPhoto(panPath);
                        if (systemConfiguration != null && !systemConfiguration.isNeedOcr()) {
                            hideProgress();
                        } else {
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                    .addFormDataPart("cardType", "PAN");
                            File file = new File(panPath);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            builder.addFormDataPart("frontImage", file.getName(), requestBody);
                            List<MultipartBody.Part> parts = builder.build().parts();
                            presenterAdvanceHolder.getAdvancePresenter(OCRPresenter.class).ocr("ocr_pan", parts);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.relate_upload_camera_front:
                takefrontidphoto();
                break;
            case R.id.relate_upload_camera_back:
                takebackidphoto();
                break;
            case R.id.relate_upload_camera_pan:
                takepanphoto();
                break;
            case R.id.relate_upload_camera_face:
                isFaceCapture = true;
                requestwritestoragepermission();
                break;
            case R.id.tv_next:
                submit();
                break;
        }
    }

    @Override
    protected void initListeners() {
        relate_upload_camera_front.setOnClickListener(this);
        relate_upload_camera_back.setOnClickListener(this);
        relate_upload_camera_pan.setOnClickListener(this);
        relate_upload_camera_face.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void onStart(String action, boolean isNetWork) {
        super.onStart(action, isNetWork);

    }

    /**
     * http请求之后调用
     */
    @Override
    public void onHttpFinish(String action) {

    }

    /**
     * 请求失败时调用
     *
     * @param error 参数 为错误信息
     */
    @Override
    public void onError(String action, String error) {
        // Upload action keys hide their slot's status icon and show a toast. Any other action is
        // handled only by the base class.
        super.onError(action, error);
        if (action.equals(ACTION_FRONT)) {
            mimgidcardfrontuploadstatus.setVisibility(View.INVISIBLE);
            showToast("image upload failed");
        }
        if (action.equals(ACTION_BACK)) {
            mimgidcardbackuploadstatus.setVisibility(View.INVISIBLE);
            showToast("image upload failed");
        }
        if (action.equals(ACTION_PAN)) {
            mimgidcardpanuploadstatus.setVisibility(View.INVISIBLE);
            showToast("image upload failed");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.actity_user_yc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder is created after super.onCreate; its only users are the OCR calls in
        // onActivityResult, which run later.
        super.onCreate(savedInstanceState);
        presenterAdvanceHolder = new PresenterAdvanceHoler(this);
    }

    /**
     * 本页面用到的Presenter
     */
    protected PresenterAdvanceHoler presenterAdvanceHolder;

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(faceDiscernSuccessEvent event) {
        if (event != null && !TextUtils.isEmpty(event.mImagePath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            imageTool.readPictureDegree(event.mImagePath);
            Bitmap map = BitmapFactory.decodeFile(event.mImagePath, options);
            map = imageTool.rotateBitmap(270, map);
            ivFace.setImageBitmap(map);
            isLiving = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Continues the permission chain after a system dialog: storage granted leads to the
        // camera request, and camera granted leads to the capture choice. A plain denial does
        // nothing. A permanent denial shows the settings dialog, and its button finishes the
        // activity.
        switch (requestCode) {
            case REQUESTCODEWRITESTORAGE:
                permissionutils.onRequestPermissionResult(this, writeExternalStorage, grantResults, new permissionutils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        requestCameraPermission();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        permissionutils.showToAppSettingDialog(activity, getString(R.string.request_permission_hint_storage2), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }
                });
                break;
            case REQUESTCODECAMERA:
                permissionutils.onRequestPermissionResult(this, PERMISSIONCAMERA, grantResults,
                        new permissionutils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                // Same capture decision as in requestCameraPermission; keep both
                                // copies matching.
                                if (isFaceCapture) {
                                    takePhoto();
                                } else {
                                    if (cameraBean != null) {
                                        if (cameraBean.getTAKE_PHOTO_MODE() != null && cameraBean.getTAKE_PHOTO_MODE().equals("system")) {
                                            if (cameraBean.getTAKE_PHOTO_ALLOW_ALBUM() != null && cameraBean.getTAKE_PHOTO_ALLOW_ALBUM().equals("1")) {
                                                onOpenCamera();
                                            } else {
                                                setSystemCamera();
                                            }
                                        } else {
                                            takePhoto();
                                        }
                                    } else {
                                        takePhoto();
                                    }
                                }
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {

                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                permissionutils.showToAppSettingDialog(activity, getString(R.string.request_permission_hint_camera2),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                            }
                        });
                break;
        }
    }

    /**
     * Opens a bottom chooser over a dimmed window. Position 0 opens the system camera, 1 opens the
     * album picker, and any other position only dismisses. The dismiss listener sets the window
     * alpha back to 1.0.
     */
    public void onOpenCamera() {
        CamearSelectWindow selectWindow = new CamearSelectWindow(this);
        /* 设置背景变暗 */
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;                //0.0-1.0
        activity.getWindow().setAttributes(lp);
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
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;                //0.0-1.0
                activity.getWindow().setAttributes(lp);
            }
        });
        selectWindow.showAtLocation(activity.findViewById(android.R.id.content).getRootView(),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSuccess(String action, Object object) {
        switch (action) {
            case ACTION_BACK:
            case ACTION_FRONT:
            case ACTION_PAN:
                // Counts as success only when the list is non-empty, its first entry reports
                // success and that entry's URL passes isCorrect; later entries are ignored.
                // Example: two entries with the first marked failed, so only the failure toast
                // shows and no URL is set.
                UploadFileList list = (UploadFileList) object;
                if (list.getImageList().size() > 0 && list.getImageList().get(0).isSuccess() &&
                        isCorrect(list.getImageList().get(0).getImageurl())) {
                    /*成功*/
                    if (action.equals(ACTION_FRONT)) {
                        GlideApp.with(this).load(frontPath).into(iv_id_front);
                        frontUrl = list.getImageList().get(0).getImageurl();
                        mimgidcardfrontuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardfrontuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                    }
                    if (action.equals(ACTION_BACK)) {
                        GlideApp.with(this).load(backPath).into(idBackImageView);
                        backUrl = list.getImageList().get(0).getImageurl();
                        mimgidcardbackuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardbackuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                    }
                    if (action.equals(ACTION_PAN)) {
                        GlideApp.with(this).load(panPath).into(panImageView);
                        panUrl = list.getImageList().get(0).getImageurl();
                        mimgidcardpanuploadstatus.setVisibility(View.VISIBLE);
                        mimgidcardpanuploadstatus.setImageResource(R.mipmap.fad_ic_success);
                    }
                } else {
                    showToast("image upload failed");
                }
                break;
            case "ocr_card":
                // Fills the card number only for code "SUCCESS" and a non-null number; the user
                // can still edit the field before submitting.
                hideProgress();
                OCRMode ocrMode = (OCRMode) object;
                if (ocrMode.getCode().equals("SUCCESS")) {
                    if (ocrMode.getData().getResult().getIdNumber() != null) {
                        et_aadhaar_id.setText(ocrMode.getData().getResult().getIdNumber());
                    }
                }
                break;
            case "ocr_pan":
                // Reads the same idNumber result field as the card case and writes it into the PAN
                // number field.
                hideProgress();
                OCRMode panOcrMode = (OCRMode) object;
                if (panOcrMode.getCode().equals("SUCCESS")) {
                    if (panOcrMode.getData().getResult().getIdNumber() != null) {
                        panNumberEditText.setText(panOcrMode.getData().getResult().getIdNumber());
                    }
                }
                break;
            case "action_get_oss_config":
                hideProgress();
                // Stored for the upload methods. initializationOss builds the client from it on
                // the first upload.
                mOSSBean = (OSSBean) object;
                break;
            case "action_get_camera_config":
                // Decides the capture route from now on; before this arrives the null branches
                // apply.
                cameraBean = (CameraBean) object;
                break;
            case "action_submit_kyc_information":
                // Ends the progress shown in submit. Status 0 hands off to the presenter's
                // autoStep; any other status opens the result screen with the status object. The
                // activity finishes in both cases.
                hideProgress();
                appTrack("idcard_next");
                UserAuthStatus userAuthStatus = (UserAuthStatus) object;
                if (userAuthStatus.getStatus() == 0) {
                    getPresenter(CreditPresenter.class).autoStep(this, userAuthStatus);
                } else {
                    Intent intent = new Intent(this, ApplyRActivity.class);
                    intent.putExtra("result", userAuthStatus);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /*设置系统相机*/
    public void setSystemCamera() {
        // Creates DCIM/Camera under external storage if needed and names the file IMG_ plus a
        // timestamp to the second. Two captures in the same second get the same name, so an
        // existing file is deleted before a new empty one is created; an IOException there is only
        // printed. The system camera writes into photoUri, and onActivityResult resolves that Uri
        // for REQUEST_CODE_TAKE_PICTURE.
        File cameraFileDir;
        String cameraPath = Environment.getExternalStorageDirectory().getPath()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera";
        cameraFileDir = new File(cameraPath);
        if (!cameraFileDir.exists()) {
            cameraFileDir.mkdirs();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String imagePath = cameraFileDir.getAbsolutePath()
                + File.separator + "IMG_" + dateFormat.format(new Date()) + ".jpg";
        //创建输出流的Camera文件
        outputImage = new File(imagePath);
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Kept in a field because the camera result does not return the output location.
        photoUri = Uri.fromFile(outputImage);
        Intent intentPhoto = new Intent("android.media.action.IMAGE_CAPTURE");
        //设置输出文件
        intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //开启摄像机
        startActivityForResult(intentPhoto, REQUEST_CODE_TAKE_PICTURE);
    }
}
