package com.calmedor.dcbox.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import androidx.annotation.RequiresApi;

import butterknife.OnClick;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;

/**
 * Intro screen for face recognition. It leads on to FaceDiscernActivity and also provides
 * RenderScript blur helpers.
 */
public class FeActivity extends baseTitleActivity implements View.OnClickListener {

    /**
     * Shrinking before blurring lowers the work and widens the blur. For example, 1000x500 becomes
     * 400x200.
     */
    private static final float BITMAP_SCALE = 0.4f;
    /**
     * @param context 上下文
     * @param bitmap 需要模糊的图片
     * @param radius 模糊的质量
     * @param width 缩放后图片的宽
     * @param height 缩放后图片的高
     * @return 返回模糊后的图片
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        // Scale the bitmap and make a copy to receive the blurred result
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // The copy is the output buffer. The scaled bitmap stays as input.
        Bitmap outBitmap = Bitmap.createBitmap(scaledBitmap);
        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);
        // Create the ScriptIntrinsicBlur
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Element.U8_4 expects 4-byte-per-pixel bitmaps such as ARGB_8888.
        Allocation allIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        // Set the radius of the blur
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25. Values outside that
            // range throw.
            blurScript.setRadius(radius);
        }
        // Perform the Renderscript
        blurScript.setInput(allIn);
        // The blur runs from allIn into allOut, and copyTo moves the result back into outBitmap.
        blurScript.forEach(allOut);
        allOut.copyTo(outBitmap);
        rs.destroy();
        return outBitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap image, float radius) {
        // Calculate the size of the out Bitmap
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        // Scale the bitmap and make a copy to receive the blurred result
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        Bitmap outBitmap = Bitmap.createBitmap(scaledBitmap);
        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);
        // Create the ScriptIntrinsicBlur
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        // Set the radius of the blur
        blurScript.setRadius(radius);
        // Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);
        // After finishing everything, we destroy the Renderscript.
        if (rs != null) {
            // The RenderScript context is destroyed after the copy, because the result is already
            // in outBitmap.
            rs.destroy();
        }
        return outBitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_face;
    }

    @Override
    protected void initData() {
        setTitleText(R.string.face_recognition);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onHttpFinish(String tag) {

    }

    @Override
    public void onSuccess(String tag, Object o) {

    }

    @Override
    @OnClick(R.id.txt_next)
    public void onClick(View v) {
        // Finishing here means Back from face capture does not return to this screen.
        startActivity(new Intent(this, FaceDiscernActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
