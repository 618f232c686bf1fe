/*
 * Builds a per-install device token and reports basic build properties. getDeviceToken first reads
 * the token from a private app file, and only when that read yields nothing does createDeviceToken
 * compute one. It computes the token as an MD5 hex digest of the Android ID, telephony device ID
 * and Wi-Fi MAC, or of build properties plus the current time when none of those is available. It
 * then writes the token back to the file, so later calls reuse it.
 */
package ai.advance.event;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfo extends BaseInfo {

	private static String DEVICE_TOKEN_FILE_NAME = "advt.tk";

	private static String createDeviceToken(Context context) {

		// Returned unchanged if an exception interrupts hashing, so the result can be empty;
		// getDeviceToken treats empty as missing and retries on its next call.
		String deviceToken = "";

		String androidID = getAndroidId(context);
		String deviceID = getDeviceId(context);
		String macAddress = NetInfo.getWifiMacAddress(context);

		try {
			boolean noHardwareId = false;

			// No usable hardware identifier: fall back to device properties plus the current time
			if (TextUtils.isEmpty(androidID)
				&& "unknown".equals(deviceID)
				&& "02:00:00:00:00:00".equals(macAddress)) {

				noHardwareId = true;
			}

			String key;

			if (noHardwareId) {
				// The timestamp makes this key differ on every creation, so the token stays stable
				// only as long as the file survives; losing the file yields a new token.
				key = getMobileInfo().toString() + System.currentTimeMillis();
			} else {
				key = androidID + deviceID + macAddress;
			}

			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			byte[] messageDigest = algorithm.digest(key.getBytes());
			// Each digest byte becomes two lowercase hex characters, so the 16-byte MD5 gives 32
			// characters.
			for (byte aMessageDigest : messageDigest) {
				// Masking with 0xFF drops the sign, e.g. byte -1 becomes 255 and "ff", while byte
				// 10 gives "a", which the next step pads to "0a".
				String h = Integer.toHexString(0xFF & aMessageDigest);
				if (h.length() == 1) {
					h = "0" + h;
				}
				deviceToken += h;
			}

			// If writing fails, the computed token is still returned, but nothing is stored, so
			// the next getDeviceToken call computes it again.
			context.deleteFile(DEVICE_TOKEN_FILE_NAME);
			try (FileOutputStream fos = context.openFileOutput(DEVICE_TOKEN_FILE_NAME,
				Context.MODE_PRIVATE)) {
				fos.write(deviceToken.getBytes());
			}

		} catch (Exception ignored) {
		}
		return deviceToken;
	}

	private static String getAndroidId(Context context) {
		// A null or empty result counts as "no Android ID" in createDeviceToken's fallback check.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@SuppressLint("MissingPermission")
	private static String getDeviceId(Context context) {
		// This exact sentinel is what createDeviceToken checks; it survives a missing permission,
		// a thrown exception or a null ID.
		String deviceId = "unknown";
		try {
			if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				String str =
					((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
				if (str != null) {
					deviceId = str;
				}
			}
		} catch (Exception ignored) {
		}
		return deviceId;
	}

	public static String getDeviceToken(Context context) {
		String localDeviceToken = getLocalDeviceToken(context);
		// isEmpty covers both the null from a failed read and an empty stored file.
		if (TextUtils.isEmpty(localDeviceToken)) {
			localDeviceToken = createDeviceToken(context);
		}
		return localDeviceToken;
	}

	/**
	 * Returns the whole file as a string decoded with the platform default charset, matching
	 * getBytes in createDeviceToken, or null on any failure, including a missing file.
	 */
	private static String getLocalDeviceToken(Context context) {
		try (FileInputStream fis = context.openFileInput(DEVICE_TOKEN_FILE_NAME)) {

			ByteArrayOutputStream baos =
				new ByteArrayOutputStream(Math.max(8192, fis.available()));
			byte[] buffer = new byte[8192];
			int len;
			while ((len = fis.read(buffer)) >= 0) {
				baos.write(buffer, 0, len);
			}
			buffer = baos.toByteArray();

			return new String(buffer);
		} catch (Exception ignored) {
		}

		return null;
	}

	/**
	 * A failed put leaves a partially filled object rather than null, so callers always get an
	 * object.
	 */
	public static JSONObject getMobileInfo() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("brand", Build.BRAND);
			jsonObject.put("ABI", Build.CPU_ABI);
			jsonObject.put("CPU", Build.HARDWARE);
			jsonObject.put("display", Build.DISPLAY);
			jsonObject.put("manufacturer", Build.MANUFACTURER);
			jsonObject.put("model", Build.MODEL);
			jsonObject.put("androidVersion", Build.VERSION.SDK_INT);

		} catch (JSONException ignored) {
		}
		return jsonObject;
	}

}
