/*
 * Parses assets/config.xml once into a DOM and answers lookups by tag name. init must run before
 * getString. Both methods are synchronized on the instance, so a parse and a read never overlap.
 */
package com.dorvitia.mypay;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * The settings in assets/config.xml: zhenggui, gameType and the game server's address. HttpUtil's
 * thread reads them while logoAct does, and a DOM is not safe for that, so one reads at a time.
 */
public class XmlTran {

	private static XmlTran instance;
	private Document config;

	public static XmlTran getInstance() {
		if (instance == null) {
			instance = new XmlTran();
		}
		return instance;
	}

	public synchronized void init(Context context) {
		try (InputStream in = context.getAssets().open("config.xml")) {
			config = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IllegalStateException("assets/config.xml", e);
		}
	}

	public synchronized String getString(String key) {
		// Returns the trimmed text of the first element with this tag; if the tag is missing,
		// item(0) is null and the call throws.
		return config.getElementsByTagName(key).item(0).getTextContent().trim();
	}
}
