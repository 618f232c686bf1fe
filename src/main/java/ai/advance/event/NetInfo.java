/*
 * Reports network facts about the device. getWifiMacAddress tries WifiManager first, then the
 * wlan0 interface, then a sysfs file, falling back to a fixed placeholder. getNetworkType maps the
 * active connection to "WIFI", a cellular generation label, the system type name, "no_network" or
 * "unknown". The stream helper reads the sysfs file for the MAC fallback.
 */
package ai.advance.event;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

class NetInfo extends BaseInfo {

	private static final String NO_NETWORK = "no_network";
	/**
	 * Read as raw text by getAddressMacByFile; the result is returned without any parsing.
	 */
	private static final String fileAddressMac = "/sys/class/net/wlan0/address";

	@SuppressLint("MissingPermission")
	static String getWifiMacAddress(Context context) {
		// Kept when the context is null, the permission is absent, or the manager or connection
		// info is null; DeviceInfo compares against this exact string.
		String wifiMacAddress = "02:00:00:00:00:00";

		if (context != null) {
			if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
				WifiManager wifi =
					(WifiManager) context.getApplicationContext()
						.getSystemService(Context.WIFI_SERVICE);
				if (wifi != null) {
					WifiInfo info = wifi.getConnectionInfo();
					if (info != null) {
						wifiMacAddress = info.getMacAddress();
						// Newer Android versions report a fixed placeholder; read the real address elsewhere
						if ("02:00:00:00:00:00".equals(wifiMacAddress)) {
							String ret;
							try {
								// The interface lookup returns null only when wlan0 is not found
								// or enumeration throws, and only then is the file read. An empty
								// string, meaning wlan0 has no hardware address, is kept as is.
								ret = getAddressMacByInterface();
								if (ret != null) {
									wifiMacAddress = ret;
								} else {
									// If the file read throws, the catch below leaves the
									// placeholder in place because the assignment never happens.
									wifiMacAddress = getAddressMacByFile();
								}
							} catch (Exception ignored) {
							}
						}
					}
				}
			}
		}
		return wifiMacAddress;
	}

	static String getNetworkType(Context context) {
		// Without ACCESS_NETWORK_STATE nothing is queried and the result is "unknown".
		if (hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
			try {
				boolean isMobile = false;
				ConnectivityManager connectivity =
					(ConnectivityManager) context.getSystemService(
						Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
				// No active network means the device is disconnected.
				if (activeNetwork == null) {
					return NO_NETWORK;
				}

				int nType = activeNetwork.getType();
				if (nType == ConnectivityManager.TYPE_WIFI) {
					return "WIFI";
				}

				if (nType == ConnectivityManager.TYPE_MOBILE) {
					isMobile = true;
				}

				if (isMobile) {
					String _strSubTypeName = "";

					TelephonyManager teleManager =
						(TelephonyManager) context.getSystemService(
							Context.TELEPHONY_SERVICE);
					int networkType =
						teleManager != null ? teleManager.getNetworkType() : 0;
					// For example, LTE gives "4G", HSPAP gives "3G", and any type not listed here
					// gives "unknown".
					switch (networkType) {
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case TelephonyManager.NETWORK_TYPE_IDEN:
							_strSubTypeName = "2G";
							break;
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
							_strSubTypeName = "3G";
							break;
						case TelephonyManager.NETWORK_TYPE_LTE:
							_strSubTypeName = "4G";
							break;
						default:
							_strSubTypeName = "unknown";
							break;
					}
					return _strSubTypeName;
				} else if (nType == ConnectivityManager.TYPE_NONE) {
					return NO_NETWORK;
				} else {
					// Other connection kinds, such as Ethernet, report the system's own type name.
					return activeNetwork.getTypeName();
				}
			} catch (Exception ignored) {
				// Any exception, such as a null ConnectivityManager, also gives "unknown".
				return "unknown";
			}
		}
		return "unknown";
	}

	/**
	 * Reads the whole stream as UTF-8 in 2048-character chunks. The finally block closes the
	 * stream even when reading throws. A null stream gives the text "No Contents" rather than
	 * null.
	 */
	private static String crunchifyGetStringFromStream(InputStream crunchifyStream)
		throws IOException {
		if (crunchifyStream != null) {
			Writer crunchifyWriter = new StringWriter();

			char[] crunchifyBuffer = new char[2048];
			try {
				Reader crunchifyReader = new BufferedReader(
					new InputStreamReader(crunchifyStream, "UTF-8"));
				int counter;
				while ((counter = crunchifyReader.read(crunchifyBuffer)) != -1) {
					crunchifyWriter.write(crunchifyBuffer, 0, counter);
				}
			} finally {
				crunchifyStream.close();
			}
			return crunchifyWriter.toString();
		} else {
			return "No Contents";
		}
	}

	/**
	 * Throws if the file is missing or unreadable; getWifiMacAddress catches this and keeps its
	 * placeholder.
	 */
	private static String getAddressMacByFile() throws Exception {
		File fl = new File(fileAddressMac);
		FileInputStream fin = new FileInputStream(fl);
		String ret = crunchifyGetStringFromStream(fin);
		fin.close();
		return ret;
	}

	/**
	 * Returns the wlan0 MAC as uppercase, colon-separated hex, "" when the interface has no
	 * hardware address, or null when wlan0 is absent or enumeration throws.
	 */
	private static String getAddressMacByInterface() {
		try {
			List<NetworkInterface> all = Collections.list(
				NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (nif.getName().equalsIgnoreCase("wlan0")) {
					byte[] macBytes = nif.getHardwareAddress();
					if (macBytes == null) {
						return "";
					}

					StringBuilder res1 = new StringBuilder();
					for (byte b : macBytes) {
						// Formatter adds 256 to negative bytes, so bytes 0x0A and -1 give "0A:FF:"
						// before the trailing colon is removed.
						res1.append(String.format("%02X:", b));
					}

					// Guards a zero-length address, where there is no colon to drop.
					if (res1.length() > 0) {
						res1.deleteCharAt(res1.length() - 1);
					}
					return res1.toString();
				}
			}

		} catch (Exception ex) {
		}
		return null;
	}
}
