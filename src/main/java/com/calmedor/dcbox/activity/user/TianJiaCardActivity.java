/*
 * Collects the details for a new bank card: the account holder's name, the card number, the IFSC
 * code, and a bank chosen on a separate picker screen. The name field is prefilled from the
 * session when one is stored. When every check passes, submitNext shows progress and sends an
 * addBankRequest through UsPresenter under the tag "action_add_bank_card". onHttpFinish hides the
 * progress for any request, and onSuccess closes the screen only for that tag. Two static helpers
 * shrink an image file: one downsamples it by resolution, and the other then lowers JPEG quality
 * to reach a size limit and writes the result to disk.
 */
package com.calmedor.dcbox.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.BankList;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.mvp.request.addBankRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class TianJiaCardActivity extends baseTitleActivity implements View.OnClickListener {

    @BindView(R.id.tv_full_name)
    ClerEdiText fullNameEditText;//姓名
    /**
     * Shows the chosen bank's name, and its tag holds the bank id set in onActivityResult.
     * submitNext also requires the tag to be non-null, so text in this view alone does not count
     * as a selection.
     */
    @BindView(R.id.tv_bank)
    TextView bankTextView;
    @BindView(R.id.tv_next)
    TextView nextTextView;
    @BindView(R.id.et_card_num)
    ClerEdiText cardNumEditText;
    @BindView(R.id.et_ifsc)
    ClerEdiText etifsc;

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_bank;
    }

    /**
     * Request code 5000 is the same value that onActivityResult switches on, so the two must be
     * changed together.
     */
    private void choosesupportbank() {
        Intent intent = new Intent(this, QXBankActivity.class);
        startActivityForResult(intent, 5000);
    }

    /**
     * Returns false only when compressByResolution gives no bitmap. Otherwise the bytes at the
     * last quality tried are written to targetPath and true is returned, even if they are still
     * above targetSize, because quality stops falling at 10.
     */
    public static boolean compressBitmap(String filePath, int targetSize,
                                         String targetPath) {
        Bitmap image = compressByResolution(filePath, 1024, 720);
        if (image == null) {
            return false;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        // targetSize is in kilobytes. For targetSize 200, the limit is 204800 bytes, and quality
        // steps 100, 90, … down to at least 10, stopping at the first result within the limit.
        while (baos.toByteArray().length > targetSize * 1024 && options > 10) { // 循环判断如果压缩后图片是否大于targetSize kb,大于继续压缩
            // Clearing the buffer keeps each pass's bytes from being appended to the last pass's,
            // which would make the size check meaningless.
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // try-with-resources closes the stream even when write or flush throws; the exception is
        // only printed.
        try (FileOutputStream fos = new FileOutputStream(new File(targetPath))) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (image != null) {
            image.recycle();
        }
        return true;
    }


    /**
     * Picks a power-free integer sample size from the smaller of the width and height ratios. For
     * a 4000×3000 file against 1024×720, widthRatio is 3 and heightRatio is 4, so inSampleSize is
     * 3. An image smaller than the target in either direction gets ratio 0 and falls back to 1,
     * meaning no downsampling.
     */
    private static Bitmap compressByResolution(String imgPath, int tarWidth,
                                               int tarHeight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels, so the size is known before the real decode.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opt);

        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;
        //缩放的比例，通过inSampleSize来进行缩放，其值表明缩放的倍数，取宽高比例中较小的一个
        int widthRatio = picWidth / tarWidth;
        int heightRatio = picHeight / tarHeight;
        if (widthRatio >= heightRatio) {
            opt.inSampleSize = heightRatio >= 1 ? heightRatio : 1;
        } else {
            opt.inSampleSize = widthRatio >= 1 ? widthRatio : 1;
        }
        // The flag must be reset, or the second decode would again return no bitmap.
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opt);
        return bitmap;
    }


    @Override
    protected void initListeners() {
        nextTextView.setOnClickListener(this);
        bankTextView.setOnClickListener(this);
    }

    /**
     * Checks run in screen order and stop at the first failure, so only one toast is shown per
     * tap.
     */
    private void submitNext() {
        if (!isCorrect(fullNameEditText.getText().toString())) {
            showToast(R.string.please_input);
            return;
        }

        if (!isCorrect(cardNumEditText.getText().toString())) {
            showToast(R.string.please_select);
            return;
        }
        if (!isCorrect(etifsc.getText().toString())) {
            showToast(R.string.please_input);
            return;
        }
        if (!isCorrect(bankTextView.getText().toString()) || bankTextView.getTag() == null) {
            showToast(R.string.please_select);
            return;
        }
        // Progress is hidden again in onHttpFinish, which receives the request's tag.
        showProgress();

        addBankRequest bankRequest = new addBankRequest();
        bankRequest.setUserName(fullNameEditText.getText().toString());
        bankRequest.setBankNum(cardNumEditText.getText().toString());
        bankRequest.setIfscCode(etifsc.getText().toString());
        bankRequest.setBankName(bankTextView.getText().toString());
        // The tag string passed here is the one onSuccess compares against before closing the
        // screen.
        getPresenter(UsPresenter.class).addBankCard("action_add_bank_card", bankRequest);

    }

    @Override
    protected void initData() {
        if (isCorrect(Session.getInstance(this).getName())) {
            fullNameEditText.setText(Session.getInstance(this).getName());
        }
    }

    @Override
    protected void initView() {
        setTitleText(R.string.banktitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier bank choice and its tag unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5000://选择银行
                // The picker returns the bank as a Serializable extra under "bank". Its name fills
                // the view and its id goes into the tag.
                BankList.Bank model = (BankList.Bank) data.getSerializableExtra("bank");
                if (model != null) {
                    bankTextView.setText(model.getBankName());
                    bankTextView.setTag(model.getId());
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank: {
                choosesupportbank();
                break;
            }
            case R.id.tv_next: {
                submitNext();
                break;
            }
        }
    }

    @Override
    public void onHttpFinish(String tag) {
        hideProgress();
    }

    /**
     * Responses with any other tag leave the screen open.
     */
    @Override
    public void onSuccess(String tag, Object obj) {
        if (tag.equals("action_add_bank_card")) {
            finish();
        }
    }

}
