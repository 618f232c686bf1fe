/*
 * Binds loan product cards in a BaseQuickAdapter list. Each OrderDetails.Product fills in its
 * logo, name, maximum amount, tenure, daily interest and processing fee. Both the apply button and
 * the detail text forward the click, with the product's skip URL, skip state and name, to a single
 * ApplyListener, which must be set through setApplyListener before any card is tapped. The static
 * helpers add up the sizes of the app's internal and external cache directories and format the
 * total through SBankAdapter.getFormatSize.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeutil.LoanUtil;
import com.calmedor.dcbox.mode.OrderDetails;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.io.File;
import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<OrderDetails.Product,BaseViewHolder> {
    private Context context;
    private ApplyListener applyListener;
    /**
     * Holds the same list given to the base adapter at construction; setProductList replaces only
     * this reference and does not pass the new list to the base adapter.
     */
    private List<OrderDetails.Product> productList;


    public ProductAdapter(Context context, int layoutResId, List<OrderDetails.Product> data) {
        super(layoutResId, data);
        this.context = context;
        this.productList =data;
    }

    /**
     * Walks the tree depth-first, adding file lengths and recursing into subdirectories. If
     * anything throws, such as a null directory or a listing that returns null, the exception is
     * printed and the total gathered so far is returned, so such a directory counts as 0 bytes.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++){
                if (fileList[i].isDirectory()){
                    size = size + getFolderSize(fileList[i]);
                }else{
                    size = size + fileList[i].length();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is added only while external storage is mounted; if
        // getExternalCacheDir still returns null, getFolderSize counts it as 0.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // For example, a total of 1,572,864 bytes gives "1.50M".
        return SBankAdapter.getFormatSize(cacheSize);
    }

    public void setApplyListener(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    public ApplyListener getApplyListener() {
        return applyListener;
    }

    @Override
    public void setAutoLoadMoreSize(int autoLoadMoreSize) {
        super.setAutoLoadMoreSize(autoLoadMoreSize);
    }

    public void setProductList(List<OrderDetails.Product> productList) {
        this.productList = productList;
    }

    public List<OrderDetails.Product> getProductList() {
        return productList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, OrderDetails.Product product) {
        RelativeLayout rl_item_product = holder.getView(R.id.rl_item_product);
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        TextView tv_product = holder.getView(R.id.tv_product);
        TextView tv_product_amount = holder.getView(R.id.tv_product_amount);
        TextView tv_tenure = holder.getView(R.id.tv_tenure);
        TextView tv_interest = holder.getView(R.id.tv_interest);
        TextView tv_fee = holder.getView(R.id.tv_fee);
        TextView tv_apply = holder.getView(R.id.tv_apply);
        TextView txt_detail= holder.getView(R.id.txt_detail);

        // A failed load shows a fixed icon; nothing is shown in its place while loading.
        GlideApp.with(context).load(product.getImage())
                .error(R.mipmap.affaic_complete)
                .into(iv_logo);

        tv_product.setText(product.getName());
        // The maximum loan amount, prefixed by the currency string resource and formatted by
        // LoanUtil.parseDoubleNumber.
        tv_product_amount.setText(context.getResources().getString(R.string.currency)+ LoanUtil.parseDoubleNumber(product.getScopeLoanMax()));
        tv_tenure.setText("Tenure"+": "+product.getTimeLimit()+" Days");
        tv_interest.setText("Interest"+": "+product.getInterestRate()+"%/day");
        tv_fee.setText("Proc.Fee"+": "+product.getProcessFee());
        // The position is read at click time through getAdapterPosition, not captured at bind
        // time, so it stays correct after items move. It is RecyclerView.NO_POSITION (-1) if the
        // row was removed before the click is handled.
        tv_apply.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                applyListener.doApplyListener(view,holder.getAdapterPosition(),product.getSkipUrl(),product.getSkipState(),product.getName());
            }
        });
        // The detail text triggers exactly the same callback as the apply button; the listener can
        // tell them apart only by the view argument.
        txt_detail.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                applyListener.doApplyListener(view,holder.getAdapterPosition(),product.getSkipUrl(),product.getSkipState(),product.getName());
            }
        });
    }

      /**
       * Receives the clicked view, the adapter position, and the product's skip URL, skip state
       * and name.
       */
      public interface ApplyListener{
        void doApplyListener(View view,int position,String url,int skipState,String productName);
    }
}
