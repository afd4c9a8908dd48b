/*
 * Fetches short text answers from the game server whose address is the "server" setting. init asks
 * for "num" on a background thread and stores the answer in returnNum, while cdkey asks on the
 * caller's thread and parses the answer as a coin count. Both go through get, which reads the
 * whole body as trimmed UTF-8 text and gives null on any I/O failure.
 */
package com.dorvitia.mypay;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Asks the game's server (the "server" setting) for the pay-strategy number and redeem codes. */
public class HttpUtil {

	private static HttpUtil instance;

	/** "-1" until the server answers; "0" when it can't be reached. */
	public volatile String returnNum = "-1";

	public static HttpUtil getInstance() {
		if (instance == null) {
			instance = new HttpUtil();
		}
		return instance;
	}

	public void init(Context context) {
		returnNum = "-1";
		new Thread(() -> {
			String num = get("num");
			// Null becomes "0", so an unreachable server reads differently from a request that is
			// still pending.
			returnNum = num == null ? "0" : num;
		}).start();
	}

	/** The coins the server gives for a redeem code; 0 for an unknown code or no answer. */
	public int cdkey(String code) {
		try {
			// Encoding keeps characters such as spaces or & in the code from breaking the query.
			String coins = get("cdkey?code=" + URLEncoder.encode(code, "UTF-8"));
			return coins == null ? 0 : Integer.parseInt(coins);
		} catch (IOException | NumberFormatException e) {
			return 0;
		}
	}

	private String get(String path) {
		try {
			URL url = new URL(XmlTran.getInstance().getString("server") + path);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[256];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8").trim();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
