/*
 * Fetches home recommendations and the member-card list as encrypted, token-bearing ProductApi
 * requests, and provides a static MD5 hex helper. The two request methods differ only in the
 * method-name string and the endpoint they call. Each builds a baseRequest from that name and the
 * session token, serializes and AES-encrypts it, then passes the Observable to the inherited
 * fetch.
 */
package com.calmedor.dcbox.mvp.presenter;

import com.google.gson.Gson;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.api.ProductApi;
import com.calmedor.dcbox.mvp.request.baseRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ProdPresenter extends BasePresenter<ProductApi> {

    public ProdPresenter() {
        super(ProductApi.class);
    }

    private static long onClickTime;

    public static boolean isMobileNum(String mobiles) {
        return false;
    }
    /**
     * Returns the MD5 digest of bstr as a hex string, 32 chars long. getInstance matches algorithm
     * names case-insensitively, so "md5" resolves. Text is turned into bytes with the platform
     * default charset, a null bstr throws NullPointerException, and the result is "" if no MD5
     * provider exists.
     */
    public static String encode(String bstr) {
        MessageDigest md = null;
        String outstr = "";
        try {
            md = MessageDigest.getInstance("md5");
            byte[] bytes = md.digest(bstr.getBytes());
            final StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops sign extension: byte -1 would give "ffffffff", but
                // masked it gives 255, which is "ff".
                String temp = Integer.toHexString(b & 0xff);
                // Single-digit values are left-padded so every byte takes two chars; for example,
                // byte 10 gives "a", written as "0a".
                if (temp.length() == 1) {
                    temp = "0" + temp;
                    builder.append(temp);
                } else {
                    builder.append(temp);
                }
            }
            outstr = builder.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return outstr;
    }

    /**
     * Sends only the method name and token, with no payload.
     */
    public void gethomeproductrecommendedlist(String requestID) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getHomeRecommended",
                Session.getInstance(MyApplication.getAppContext()).getToken()));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getHomeProductRecommendedList(encrypted));
    }

    /**
     * Token-only request for "getAppMemberCardList".
     */
    public void getmembercardlist(String requestID) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getAppMemberCardList",
                Session.getInstance(MyApplication.getAppContext()).getToken()));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getMemberCardList(encrypted));
    }
}
