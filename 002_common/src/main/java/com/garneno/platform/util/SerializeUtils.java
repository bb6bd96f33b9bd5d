/*
 * Converts objects to and from bytes with Java serialization, and JSON text to objects through one
 * shared Jackson ObjectMapper; a JSON parse failure becomes an unchecked IllegalArgumentException
 * that carries the input text.
 */
package com.garneno.platform.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import com.fasterxml.jackson.databind.ObjectMapper;

public class SerializeUtils {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static byte[] toByteArray(Object obj) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The stream is closed before toByteArray runs, which flushes its buffered block data into
		// bos; reading bos inside the try block could miss bytes.
		try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
			out.writeObject(obj);
		}
		return bos.toByteArray();
	}

	public static Object byteArrayToObj(byte[] bytes) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		}
	}

	public static Object jsonToObj(String json, Class<?> clazz) {
		try {
			return MAPPER.readValue(json, clazz);
		} catch (IOException e) {
			throw new IllegalArgumentException("JSON 解析失败: " + json, e);
		}
	}
}
