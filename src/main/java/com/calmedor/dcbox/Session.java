/*
 * Keeps the logged-in user's data and some app flags in one process-wide instance backed by
 * SharedPreferences. Most getters return a cached field and read storage only while that field is
 * empty, zero or false. Setters commit the new value at once and update the cached field where
 * there is one. logout wipes storage and restores two flags, and notifyGetUserinfo informs
 * registered Observers through a NotifyInfo event.
 */
package com.calmedor.dcbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calmedor.dcbox.mirupeeutil.GetAndroidIdGAid;
import com.calmedor.dcbox.mode.AgreementMode;
import com.calmedor.dcbox.mode.NotifyInfo;

import java.util.Observable;

public class Session extends Observable {
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile Session mInstance = null;

	private AgreementMode mAgreement;
	private Context mContext;
	private String mLatitude;
	private String mLongitude;
	private String mName;
	private String mPhone;
	private String mToken;
	private String isFirstIn;
	private SharedPreferences sharedPreferences;
	private boolean isAgree;
	private String uniqueID;
	private long loginOTPClickTime = 0;
	private long registerOTPClickTime = 0;
	private long forgetPasswordOTPClickTime = 0;
	/**
	 * Starts at 1 to match the default that getSendOTPClickCount uses when nothing is stored.
	 */
	private int sendOTPClickCount = 1;
	private int mUserLoanLimit;

	private Session(Context context) {
		mContext = context;
	}

	/**
	 * Depends on MyApplication.onCreate having stored the app context; before that, getAppContext
	 * returns null and this call throws NullPointerException.
	 */
	public static Session getInstance() {
		if (mInstance == null) {
			synchronized (Session.class) {
				if (mInstance == null)
					mInstance = new Session(MyApplication.getAppContext().getApplicationContext());
			}
		}
		return mInstance;
	}

	/**
	 * The context is used only when the instance is first created; later calls ignore it.
	 */
	public static Session getInstance(Context context) {
		if (mInstance == null) {
			synchronized (Session.class) {
				if (mInstance == null)
					mInstance = new Session(context.getApplicationContext());
			}
		}
		return mInstance;
	}

	private void notifyData(String event, Object data) {
		// Observable.notifyObservers does nothing unless setChanged has been called first.
		super.setChanged();
		super.notifyObservers(new NotifyInfo(event, data));
	}

	public static final String KEY_LOGIN_OTP_CLICK_TIME = "KEY_LOGIN_OTP_CLICK_TIME";
	public static final String KEY_REGISTER_OTP_CLICK_TIME = "KEY_REGISTER_OTP_CLICK_TIME";
	public static final String KEY_FORGET_PASSWORD_OTP_CLICK_TIME = "KEY_FORGET_PASSWORD_OTP_CLICK_TIME";
	public static final String KEY_SEND_OTP_CLICK_TIME = "KEY_SEND_OTP_CLICK_TIME";

	/**
	 * Caches the parsed value. With nothing stored, Gson returns null for the empty string, so
	 * storage is parsed again next call. setAgreement updates this cache.
	 */
	public AgreementMode getAgreement() {
		Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
		if (mAgreement == null)
			this.mAgreement = gson.fromJson(getSP().getString("KEY_AGREEMENT", ""), AgreementMode.class);
		return this.mAgreement;
	}

	public String getChannel() {
		return getSP().getString("channel", "gp_mirupee");
	}

	public long getForgetPasswordOTPClickTime() {
		// Zero means not loaded, so a stored value of zero is read again on every call; the login
		// and register getters work the same way.
		if (forgetPasswordOTPClickTime == 0) {
			forgetPasswordOTPClickTime = getSP().getLong(KEY_FORGET_PASSWORD_OTP_CLICK_TIME, 0);
		}
		return forgetPasswordOTPClickTime;
	}

	public boolean getIsAgree() {
		// Only false is re-read, so once true is cached it stays until setIsAgree(false) is
		// called.
		if (!this.isAgree)
			this.isAgree = getSP().getBoolean("KEY_AGREE", false);
		return this.isAgree;
	}

	public String getIsFirstIn() {
		if (TextUtils.isEmpty(this.isFirstIn))
			this.isFirstIn = getSP().getString("KEY_FIRST", "");
		return this.isFirstIn;
	}


	public String getLatitude() {
		if (TextUtils.isEmpty(mLatitude))
			this.mLatitude = getSP().getString("KEY_LATITUDE", "");
		return this.mLatitude;
	}

	public long getLoginOTPClickTime() {
		if (loginOTPClickTime == 0) {
			loginOTPClickTime = getSP().getLong(KEY_LOGIN_OTP_CLICK_TIME, 0);
		}
		return loginOTPClickTime;
	}

	public String getLongitude() {
		if (TextUtils.isEmpty(mLongitude))
			this.mLongitude = getSP().getString("KEY_LONGITUDE", "");
		return this.mLongitude;
	}

	public String getName() {
		// Unlike the other string getters, this one reads storage on every call.
		mName = getSP().getString("KEY_NAME", "");
		return this.mName;
	}

	public String getPhone() {
		if (TextUtils.isEmpty(mPhone))
			this.mPhone = getSP().getString("KEY_PHONE", "");
		return this.mPhone;
	}

	public long getRegisterOTPClickTime() {
		if (registerOTPClickTime == 0) {
			registerOTPClickTime = getSP().getLong(KEY_REGISTER_OTP_CLICK_TIME, 0);
		}
		return registerOTPClickTime;
	}

	public SharedPreferences getSP() {
		if (sharedPreferences == null)
			this.sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		return this.sharedPreferences;
	}

	/**
	 * Always reloads, defaulting to 1. setSendOTPClickCount adds one to this stored count.
	 */
	public int getSendOTPClickCount() {
		sendOTPClickCount = getSP().getInt(KEY_SEND_OTP_CLICK_TIME, 1);
		return sendOTPClickCount;
	}

	public String getToken() {
		if (TextUtils.isEmpty(mToken))
			this.mToken = getSP().getString("KEY_TOKEN", "");
		return this.mToken;
	}

	public String getUniqueID() {
		if (TextUtils.isEmpty(uniqueID))
			this.uniqueID = GetAndroidIdGAid.getAndroidGaid(mContext);
		return this.uniqueID;
	}

	public int getUserLoanLimit(){
		// With zero cached and nothing stored, 2000 is returned and cached; a stored or set 0 is
		// read again on each call.
		if (mUserLoanLimit==0)
			this.mUserLoanLimit=getSP().getInt("KEY_USER_LOAN_LIMIT",2000);
		return this.mUserLoanLimit;
	}

	public void logout() {
		mToken= "";
		mName = "";
		mPhone = "";
		// Resetting to zero makes the next getUserLoanLimit read storage, which after the clear
		// below yields the default 2000.
		mUserLoanLimit=0;
		SharedPreferences.Editor editor = getSP().edit();
		// Clearing runs first so the two setters below write their keys into the emptied file;
		// afterwards KEY_FIRST is "1" and KEY_AGREE is true. Fields not reset above, such as
		// location, OTP times, agreement and unique ID, keep their cached values.
		editor.clear().commit();
		setIsFirstIn("1");
		setIsAgree(true);
		editor.commit();
	}

	public void notifyGetUserinfo() {
		// Observers receive a NotifyInfo carrying Constant.NOTIFY_USER_INFO and the value 0.
		notifyData(Constant.NOTIFY_USER_INFO, 0);
	}

	public void setAgreement(AgreementMode agreement) {
		// Uses the same Gson settings as getAgreement so the stored JSON parses back the same way.
		String json = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(agreement);
		this.mAgreement = agreement;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_AGREEMENT", json);
		// commit writes synchronously on the calling thread; its success result is not checked
		// here or in the other setters.
		editor.commit();
	}

	public void setChannel(String channel) {
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("channel", channel);
		editor.commit();
	}

	public void setForgetPasswordOTPClickTime(long forgetPasswordOTPClickTime) {
		// Setting the field first lets getForgetPasswordOTPClickTime return it without reading
		// storage.
		this.forgetPasswordOTPClickTime = forgetPasswordOTPClickTime;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putLong(KEY_FORGET_PASSWORD_OTP_CLICK_TIME, this.forgetPasswordOTPClickTime);
		editor.commit();
	}

	public void setIsAgree(boolean isAgree) {
		this.isAgree = isAgree;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putBoolean("KEY_AGREE", isAgree);
		editor.commit();
	}

	public void setIsFirstIn(String isFirstIn) {
		this.isFirstIn = isFirstIn;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_FIRST", isFirstIn);
		editor.commit();
	}

	public void setLatitude(String latitude) {
		this.mLatitude = latitude;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_LATITUDE", this.mLatitude);
		editor.commit();
	}

	public void setLoginOTPClickTime(long loginOTPClickTime) {
		this.loginOTPClickTime = loginOTPClickTime;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putLong(KEY_LOGIN_OTP_CLICK_TIME, this.loginOTPClickTime);
		editor.commit();
	}

	public void setLongitude(String longitude) {
		this.mLongitude = longitude;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_LONGITUDE", this.mLongitude);
		editor.commit();
	}

	public void setName(String name) {
		this.mName = name;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_NAME", name);
		editor.commit();
	}

	public void setPhone(String phone) {
		this.mPhone = phone;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_PHONE", phone);
		editor.commit();
	}

	public void setRegisterOTPClickTime(long registerOTPClickTime) {
		this.registerOTPClickTime = registerOTPClickTime;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putLong(KEY_REGISTER_OTP_CLICK_TIME, this.registerOTPClickTime);
		editor.commit();
	}

	/**
	 * Takes no argument. Adds one to the stored count and stores the result.
	 */
	public void setSendOTPClickCount() {
		// With nothing stored the read gives 1, so the first call stores 2 and the next one stores
		// 3.
		this.sendOTPClickCount = getSendOTPClickCount() + 1;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putInt(KEY_SEND_OTP_CLICK_TIME, this.sendOTPClickCount);
		editor.commit();
	}

	public void setToken(String token) {
		this.mToken = token;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_TOKEN", token);
		editor.commit();
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putString("KEY_UNIQUE_ID", uniqueID);
		editor.commit();
	}

	public void setUserLoanLimit(int userLoanLimit){
		this.mUserLoanLimit=userLoanLimit;
		SharedPreferences.Editor editor = getSP().edit();
		editor.putInt("KEY_USER_LOAN_LIMIT",this.mUserLoanLimit);
		editor.commit();
	}
}
