package com.dorvitia.mypay;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/** The settings in assets/config.xml: zhenggui, gameType and the game server's address. */
public class XmlTran {

	private static XmlTran instance;
	private Document config;

	public static XmlTran getInstance() {
		if (instance == null) {
			instance = new XmlTran();
		}
		return instance;
	}

	public void init(Context context) {
		try (InputStream in = context.getAssets().open("config.xml")) {
			config = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IllegalStateException("assets/config.xml", e);
		}
	}

	public String getString(String key) {
		return config.getElementsByTagName(key).item(0).getTextContent().trim();
	}
}
