/*
 * Loads configuration once, when the class initializes, and exposes it as constants. The static
 * block must stay above the constant fields: static initializers run in source order, so PROPS is
 * filled before any get call. A numeric or list key that is absent from both sources makes
 * initialization fail, and the class then cannot be used. The extension list is split on commas
 * without trimming, so jpg, png yields jpg and a png with a leading space.
 */
package com.garneno.platform.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * 配置：读取 classpath 下的 garneno.properties，每项可由同名 -D 系统属性覆盖
 */
public class ConfigUtils {

	private static final Properties PROPS = new Properties();

	static {
		// getResourceAsStream returns null when the file is absent; that case is skipped, so every
		// key then comes from system properties alone.
		try (InputStream in = ConfigUtils.class.getResourceAsStream("/garneno.properties")) {
			if (in != null) {
				PROPS.load(in);
			}
		} catch (IOException e) {
			throw new IllegalStateException("garneno.properties", e);
		}
	}

	public static String get(String key) {
		// The file's value is only the default, used when no system property of that name exists;
		// a key found in neither gives null.
		return System.getProperty(key, PROPS.getProperty(key));
	}

	public static final String JDBC_URL = get("jdbc.url");
	public static final String JDBC_USERNAME = get("jdbc.username");
	public static final String JDBC_PASSWORD = get("jdbc.password");
	public static final String MEMCACHED_ADDRESS = get("memcached.address");
	public static final String SOLR_URL = get("solr.url");

	public static final String UPLOAD_IMG_PATH = get("upload.img.path");
	public static final String UPLOAD_IMG_URL_RELATIVE = get("upload.img.url.relative");
	/** 单位 K */
	public static final long UPLOAD_IMG_MAXSIZE = Long.parseLong(get("upload.img.maxsize"));
	/** 允许的扩展名，逗号分隔 */
	public static final List<String> UPLOAD_IMG_FILE_EXTENSTION = Arrays.asList(get("upload.img.file.extension").split(","));

	public static final String ZOOKEEPER_HOST1 = get("zookeeper.host1");
	public static final String ZOOKEEPER_HOST2 = get("zookeeper.host2");
	public static final String ZOOKEEPER_HOST3 = get("zookeeper.host3");
	/**
	 * parseInt on a missing key throws NumberFormatException, which fails class initialization.
	 */
	public static final int ZOOKEEPER_TIMEOUT = Integer.parseInt(get("zookeeper.timeout"));

	public static final String IM_HOST = get("im.host");

	public static final String SSH_HOST = get("ssh.host");
	public static final String SSH_USER = get("ssh.user");
	public static final String SSH_PASSWORD = get("ssh.password");
}
