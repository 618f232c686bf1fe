/*
 * Runs the work-information step of a five-step form: it highlights the current step and fills
 * company type, address, profession, employment type, payday, income and work duration from
 * pickers, with company name, detailed address and phone typed in, plus an optional work-evidence
 * photo. The photo path goes through a storage permission check, then a camera permission check,
 * then a camera screen started for result, then compression of the returned file. On next the
 * fields are validated. If a photo is stored it is uploaded first and the returned URL is kept
 * before the request is sent; otherwise the request is sent at once. Presenter replies arrive in
 * onSuccess keyed by action string, and the submit reply hands the returned status to the
 * presenter's autoStep before this screen closes.
 */
package com.calmedor.dcbox.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeehelper.SelCollectionHelper;
import com.calmedor.dcbox.mirupeeutil.imageTool;
import com.calmedor.dcbox.mirupeeutil.permissionutils;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.AddressMode;
import com.calmedor.dcbox.mode.SelectItem;
import com.calmedor.dcbox.mode.UploadFileList;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.request.GongZuoInfoRequest;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is its own click listener: every view registered in initListeners is dispatched by
 * view id in onClick.
 */
public class GZXinXiActivity extends baseTitleActivity implements View.OnClickListener {
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.tv_step3)
    TextView tv_step3;
    @BindView(R.id.tv_step4)
    TextView tv_step4;
    @BindView(R.id.tv_step5)
    TextView tv_step5;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    @BindView(R.id.ll_no_work)
    LinearLayout ll_no_work;
    @BindView(R.id.et_company_name)
    ClerEdiText et_company_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address)
    ClerEdiText etaddress;
    @BindView(R.id.tv_company_phone)
    ClerEdiText et_company_phone;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_employment_type)
    TextView tv_employment_type;
    @BindView(R.id.tv_payday)
    TextView tvpayday;
    @BindView(R.id.tv_monthly)
    TextView tvmonthly;
    @BindView(R.id.relate_upload_camera)
    RelativeLayout relate_upload_camera;
    @BindView(R.id.iv_id_back)
    ImageView iv_work_photo;
    @BindView(R.id.tv_job)
    TextView tvjob;
    @BindView(R.id.tv_next)
    TextView tvnext;

    /**
     * Passed unchanged as the request id in submitWorkInformation; 0 when the intent carries no
     * "id" extra.
     */
    private int id;
    /**
     * Selects which of the five step indicators is highlighted; 3 when the intent has no "step"
     * extra, and a value outside 1..5 highlights none.
     */
    private int step;
    private final String externalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Request code 1, matched in onRequestPermissionsResult so that a storage grant continues to
     * the camera check.
     */
    private final int REQUESTCODEWRITESTORAGE = 1;

    private final String PERMISSIONCAMERA = Manifest.permission.CAMERA;
    /**
     * Request code 2, matched in onRequestPermissionsResult so that a camera grant opens the
     * camera screen.
     */
    private final int requestCodeCamera = 2;
    /**
     * Scale applied before blurring, e.g. a 1000x800 image is blurred at 400x320, and the result
     * keeps that smaller size.
     */
    private static final float BITMAP_SCALE = 0.4f;
    /**
     * Local photo path, empty until onActivityResult stores one; next() chooses between
     * upload-then-submit and direct submit from this value.
     */
    private String workimgpath = "";
    /**
     * URL taken from the upload reply; it stays empty when no photo was uploaded, and that empty
     * string is what gets submitted as the evidence URL.
     */
    private String workimgurl = "";
    @Override
    protected void initData() {
        // 获取Intent传过来的信息
        Intent intent = getIntent();
        this.id = intent.getIntExtra("id", 0);
        this.step = getIntent().getIntExtra("step", 3);

    }

    @Override
    protected void initView() {
        setTitleText(R.string.work_information);
        // Only the indicator for the current step is selected; the others keep their layout
        // default.
        switch (this.step) {
            case 1:
                tv_step1.setSelected(true);
                break;
            case 2:
                tv_step2.setSelected(true);
                break;
            case 3:
                tv_step3.setSelected(true);
                break;
            case 4:
                tv_step4.setSelected(true);
                break;
            case 5:
                tv_step5.setSelected(true);
                break;
        }
    }

    @Override
    protected void initListeners() {
        tv_company_type.setOnClickListener(this);
        // The watcher reacts to any text change, so when a picker sets the company type the detail
        // block is hidden for "no work" and shown for anything else, including empty text.
        tv_company_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exact, case-sensitive match; it has to equal the "no work" check in next() so
                // that the hidden fields are also the ones left unvalidated.
                if (s.toString().equals("no work")) {
                    ll_no_work.setVisibility(View.GONE);
                } else {
                    ll_no_work.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_address.setOnClickListener(this);
        tv_profession.setOnClickListener(this);
        tv_employment_type.setOnClickListener(this);
        tvmonthly.setOnClickListener(this);
        tvpayday.setOnClickListener(this);
        relate_upload_camera.setOnClickListener(this);
        tvnext.setOnClickListener(this);
        tvjob.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_work_informan;
    }

    /**
     * Shrinks the image, blurs it with the RenderScript intrinsic blur from an input allocation
     * into an output allocation, then copies the result back; the intrinsic accepts radii only in
     * the range above 0 up to 25.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius) {
        // 先缩小图片再模糊
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * BITMAP_SCALE),
                Math.round(image.getHeight() * BITMAP_SCALE), false);
        // A separate destination bitmap keeps the blur from reading and writing the same
        // allocation.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        blurScript.setRadius(blurRadius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        // The blurred pixels exist only in the output allocation until they are copied into the
        // bitmap that is returned.
        outputAllocation.copyTo(outputBitmap);
        if (renderScript != null) {
            renderScript.destroy();
        }
        return outputBitmap;
    }

    /**
     * Storage is checked first and the camera check only runs after storage is held. A one-time
     * denial shows a dialog that asks again with code 1, and a permanent denial asks again
     * directly; the answer arrives in onRequestPermissionsResult.
     */
    private void requestwritestoragepermission() {
        permissionutils.checkPermission(this, externalStorage, new permissionutils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                requestcamerapermission();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                permissionutils.showToAppSettingDialog(activity, "我们需要使用存储权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        permissionutils.requestPermission(activity, externalStorage, REQUESTCODEWRITESTORAGE);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                permissionutils.requestPermission(activity, externalStorage, REQUESTCODEWRITESTORAGE);
            }
        });
    }

    /**
     * When camera permission is held, CameraActivity opens with resId 0 under request code 4024; a
     * denial leads to another request with code 2.
     */
    private void requestcamerapermission() {
        permissionutils.checkPermission(this, PERMISSIONCAMERA, new permissionutils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("resId", 0);
                // onActivityResult ignores the request code and checks only RESULT_OK and non-null
                // data.
                activity.startActivityForResult(intent, 4024);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                permissionutils.showExplainDialog(activity, "我们需要使用相机权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionutils.requestPermission(activity, PERMISSIONCAMERA, requestCodeCamera);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                permissionutils.requestPermission(activity, PERMISSIONCAMERA, requestCodeCamera);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action so that it does not cover the picker or dialog
        // that opens.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_company_type:
                selectcompanytype();
                break;
            case R.id.tv_address:
                selectworkaddress();
                break;
            case R.id.tv_profession:
                selectprofession();
                break;
            case R.id.tv_employment_type:
                selectemploymenttype();
                break;
            case R.id.tv_payday:
                selectmonthlypayday();
                break;
            case R.id.tv_monthly:
                selectmonthlysalary();
                break;
            case R.id.relate_upload_camera:
                requestwritestoragepermission();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.tv_job:
                selectworkduration();
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: company type, then name, address, detailed address and phone, stopping at
     * the first empty one with its toast. Profession, employment type, payday, income and duration
     * are not checked.
     */
    private void next() {
        if (TextUtils.isEmpty(tv_company_type.getText().toString())) {
            showToast(R.string.company_type_info);
            return;
        }
        // "no work" skips every other check and submits only the id and company type.
        if (tv_company_type.getText().toString().equals("no work")) {
            showProgress();
            submitWorkInformation(false);
            return;
        }
        if (TextUtils.isEmpty(et_company_name.getText().toString())) {
            showToast(R.string.company_name_info);
            return;
        }
        if (TextUtils.isEmpty(tv_address.getText().toString())) {
            showToast(R.string.current_address_info);
            return;
        }
        if (TextUtils.isEmpty(etaddress.getText().toString())) {
            showToast(R.string.current_detailed_address_info);
            return;
        }
        if (TextUtils.isEmpty(et_company_phone.getText().toString())) {
            showToast(R.string.company_phone_info);
            return;
        }
        appTrack("workinfo_next");
        showProgress();
        // When isCorrect accepts the stored photo path, submission resumes in onSuccess after the
        // upload returns a URL; otherwise it starts now with an empty evidence URL. The progress
        // shown above is hidden in onSuccess.
        if (isCorrect(this.workimgpath)) {
            uploadImage(this.workimgpath);
        }else {
            submitWorkInformation(true);
        }
    }


    /**
     * Any OK result with data is handled. The "takePhoto" path is previewed with Glide, stored,
     * and passed to imageTool twice: once with a 4000x4000 bound, then with a 2048000-byte limit.
     * Both calls block between showing and hiding progress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String takePhoto = data.getStringExtra("takePhoto");
            if (isCorrect(takePhoto)) {
                GlideApp.with(activity).load(takePhoto).into(iv_work_photo);
                this.workimgpath = takePhoto;
                showProgress();
                imageTool.compressByWidthAndHeight(this.workimgpath, 4000f, 4000f);
                imageTool.compressBySize(this.workimgpath, 2048000);
                hideProgress();
            }
        }
    }

    /**
     * Each single-list picker follows this pattern: fetch the options from SelCollectionHelper,
     * skip on null, and let the inherited selectItem fill the target view. submitWorkInformation
     * later reads these views' tags, except payday, which it reads as text.
     */
    private void selectcompanytype() {
        List<SelectItem> list = SelCollectionHelper.getcompanytype(this);
        if (list != null) {
            selectItem(list, tv_company_type);
        }
    }

    /**
     * Builds a two-level picker. options2Items is index-aligned with options1Items, so entry i
     * holds the child names of parent i, and an empty or rejected list shows nothing.
     */
    private void selectworkaddress() {
        List<AddressMode> list = SelCollectionHelper.getAddress(this);
        if (isCorrect(list)) {
            ArrayList<String> options1Items = new ArrayList<>();

            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            for (AddressMode addressMode : list) {
                options1Items.add(addressMode.getName());
                ArrayList<String> item = new ArrayList<>();
                for (AddressMode.ChildrenBean childrenBean : addressMode.getChildren()) {
                    item.add(childrenBean.getName());
                }
                options2Items.add(item);
            }
            OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String selectName = options1Items.get(options1) + " " + options2Items.get(options1).get(options2);
                    tv_address.setText(selectName);
                    tv_address.setTag(selectName);
                }
            }).build();
            pickerView.setPicker(options1Items, options2Items);
            pickerView.show();
        }

    }

    private void selectprofession() {
        List<SelectItem> list = SelCollectionHelper.getworkcareer(this);
        if (list != null) {
            selectItem(list, tv_profession);
        }
    }

    private void selectemploymenttype() {
        List<SelectItem> list = SelCollectionHelper.getemploymenttype(this);
        if (list != null) {
            selectItem(list, tv_employment_type);
        }
    }

    private void selectmonthlypayday() {
        List<SelectItem> list = SelCollectionHelper.getmonthlypayday(this);
        if (list != null) {
            selectItem(list, tvpayday);
        }
    }

    private void selectmonthlysalary() {
        List<SelectItem> list = SelCollectionHelper.getWorkIncome(this);
        if (list != null) {
            selectItem(list, tvmonthly);
        }
    }

    private void selectworkduration() {
        List<SelectItem> list = SelCollectionHelper.getworkduration(this);
        if (list != null) {
            selectItem(list, tvjob);
        }
    }

    /**
     * Routes permission answers by request code. A storage grant moves on to the camera check and
     * a camera grant opens the camera screen; a one-time denial does nothing, and a permanent
     * denial shows a settings dialog whose button finishes this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUESTCODEWRITESTORAGE:
                permissionutils.onRequestPermissionResult(this, externalStorage, grantResults, new permissionutils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        requestcamerapermission();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        permissionutils.showToAppSettingDialog(activity, "请在设置-应用-SampleApp-权限中打开使用存储权限，以正常使用该应用功能", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                    }
                });
                break;
            case requestCodeCamera:
                permissionutils.onRequestPermissionResult(this, PERMISSIONCAMERA, grantResults, new permissionutils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        intent.putExtra("resId", 0);
                        activity.startActivityForResult(intent, 4024);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        permissionutils.showToAppSettingDialog(activity, "请在设置-应用-SampleApp-权限中打开使用相机权限，以正常使用该应用功能", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Sends the whole file as one multipart part named "imgFile" under the file's own name; the
     * reply comes back to onSuccess as "action_upload_file".
     */
    private void uploadImage(String paths) {
        File file = new File(paths);
        RequestBody requestFormData = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFormData);
        getPresenter(PubPresenter.class).uploadimagefile("action_upload_file", formData);
    }

    /**
     * With withDetails false only id and company type are set, which the "no work" path relies on.
     */
    private void submitWorkInformation(boolean withDetails) {
        // Company type comes from the view's tag rather than its text, so it carries whatever the
        // type picker stored there.
        GongZuoInfoRequest gongZuoInfoRequest = new GongZuoInfoRequest();
        gongZuoInfoRequest.setId(this.id);
        gongZuoInfoRequest.setCompanyType((String) this.tv_company_type.getTag());
        if (withDetails) {
            gongZuoInfoRequest.setCompanyName(this.et_company_name.getText().toString());
            gongZuoInfoRequest.setWorkAddress((String) this.tv_address.getTag());
            gongZuoInfoRequest.setWorkAddressDetail(this.etaddress.getText().toString());
            gongZuoInfoRequest.setOfficePhone(this.et_company_phone.getText().toString());

            gongZuoInfoRequest.setWorkCareer((String) this.tv_profession.getTag());
            gongZuoInfoRequest.setEmploymentType((String) this.tv_employment_type.getTag());
            gongZuoInfoRequest.setMonthlyIncome((String) this.tvmonthly.getTag());
            // Payday is the only picker value read from displayed text instead of a tag.
            gongZuoInfoRequest.setPayDay(this.tvpayday.getText().toString());
            gongZuoInfoRequest.setWorkDuration((String) this.tvjob.getTag());
            // Empty when no photo was uploaded.
            gongZuoInfoRequest.setWorkEvidenceUrl(this.workimgurl);
        }
        getPresenter(CreditPresenter.class).submitworkinformation("action_submit_work_information", gongZuoInfoRequest);
    }



    /**
     * Replies are dispatched by the action string passed to the presenter.
     */
    @Override
    public void onSuccess(String action, Object obj) {
        switch (action) {
            case "action_upload_file":
                UploadFileList uploadFileList = (UploadFileList) obj;
                // The upload counts only when the first image exists, is marked successful and
                // isCorrect accepts its URL. Progress stays visible through the submit that
                // follows; on any other outcome it is hidden and a toast is shown.
                if (uploadFileList.getImageList().size() > 0 && uploadFileList.getImageList().get(0).isSuccess() && isCorrect(uploadFileList.getImageList().get(0).getImageurl())) {
                    this.workimgurl = uploadFileList.getImageList().get(0).getImageurl();
                    submitWorkInformation(true);
                } else {
                    hideProgress();
                    showToast("上传图片失败");
                }
                break;
            case "action_submit_work_information":
                hideProgress();
                UserAuthStatus status = (UserAuthStatus) obj;
                // autoStep receives this activity and the returned status before finish() closes
                // this step.
                getPresenter(CreditPresenter.class).autoStep(this, status);
                finish();
                break;
        }
    }

    /**
     * Left empty; this screen handles request completion only in onSuccess.
     */
    @Override
    public void onHttpFinish(String tag) {
    }
}
