/*
 * Builds encrypted order and membership-card payment requests, and offers two static blank-string
 * checks. Each request method wraps a method-name string, the session token and a payload in
 * baseRequest. The payload is usually built from the int arguments. The method Gson-serializes the
 * result, AES-encrypts it with AESEncryption.KEY and passes the matching OrderApi Observable to
 * the inherited fetch.
 */
package com.calmedor.dcbox.mvp.presenter;

import com.google.gson.Gson;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.api.OrderApi;
import com.calmedor.dcbox.mvp.request.MerCardPResultRequest;
import com.calmedor.dcbox.mvp.request.MerCardPayRequest;
import com.calmedor.dcbox.mvp.request.baseRequest;
import com.calmedor.dcbox.mvp.request.cancelPayRequest;
import com.calmedor.dcbox.mvp.request.orderdetailsrequest;
import com.calmedor.dcbox.mvp.request.orderlistrequest;
import com.calmedor.dcbox.mvp.request.orderpayrequest;
import com.calmedor.dcbox.mvp.request.productdetailsrequest;

public class OrdPresenter extends BasePresenter<OrderApi> {

    public OrdPresenter() {
        super(OrderApi.class);
    }
    /**
     * Returns true for null, for "" (the loop never runs) and for strings made only of
     * Character.isWhitespace characters. For example, "\t \n" gives true and " a" gives false.
     */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    public static boolean isTrimEmpty(String s) {
        return (s == null || s.trim().length() == 0);
    }
    /**
     * The page number and page size are wrapped in orderlistrequest and sent as
     * "getAppMemberCardLogList".
     */
    public void getorderlist(String requestID, int currpage, int pagesize) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("getAppMemberCardLogList",
                Session.getInstance(MyApplication.getAppContext()).getToken(), new orderlistrequest(currpage, pagesize)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getOrderList(encrypted));
    }


    /**
     * The caller's productdetailsrequest is sent unchanged as the payload of "addUserApplication".
     */
    public void postuserapplyproduct(String requestID, productdetailsrequest request) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addUserApplication",
                Session.getInstance(MyApplication.getAppContext()).getToken(), request));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.postUserApplyProduct(encrypted));
    }

    /**
     * memberCardId travels inside orderdetailsrequest alongside the paging values.
     */
    public void getorderdetails(String requestID, int memberCardId, int currentPage, int countPerPage) {
        // The request goes out as "appBorrowChannelNewQueryList" through getOrderDetails.
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("appBorrowChannelNewQueryList",
                Session.getInstance(MyApplication.getAppContext()).getToken(), new orderdetailsrequest(memberCardId, currentPage, countPerPage)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getOrderDetails(encrypted));
    }


    /**
     * Wraps the card id in MerCardPayRequest and sends it as "addMemberCardLog".
     */
    public void getmembercardpay(String requestID, int id) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addMemberCardLog",
                Session.getInstance(MyApplication.getAppContext()).getToken(), new MerCardPayRequest(id)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getMemberCardPay(encrypted));
    }
    /**
     * The caller builds the payment-result payload; it is sent as "updateMemberCardRepayLog".
     */
    public void postsignature(String requestID, MerCardPResultRequest payResult) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("updateMemberCardRepayLog",
                Session.getInstance(MyApplication.getAppContext()).getToken(), payResult));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.postSignature(encrypted));
    }

    /**
     * The id is wrapped in cancelPayRequest and sent as "cancelMemberCardRepayLog".
     */
    public void cancelpay(String requestID, int id) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("cancelMemberCardRepayLog",
                Session.getInstance(MyApplication.getAppContext()).getToken(), new cancelPayRequest (id)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.cancelPay(encrypted));
    }

    /**
     * Resubmits payment for an existing repay log: the log id is wrapped in orderpayrequest and
     * sent as "addMemberCardRepayLogAgain".
     */
    public void getorderpay(String requestID, int memberCardRepayLogId) {
        Gson gson = new Gson();
        String parameter = gson.toJson(new baseRequest("addMemberCardRepayLogAgain",
                Session.getInstance(MyApplication.getAppContext()).getToken(), new orderpayrequest(memberCardRepayLogId)));
        String encrypted = AESEncryption.encrypt(parameter, AESEncryption.KEY);
        fetch(requestID, service.getOrderPay(encrypted));
    }
}
