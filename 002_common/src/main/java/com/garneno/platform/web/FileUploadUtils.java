/*
 * Stores one uploaded image under a directory for each day and minute, gives it a random UUID
 * name, and returns its relative path or URL. The checks run in this order: file present with
 * non-zero size, original name, size limit in kilobytes, then extension against the configured
 * list. Directories are created and the file is written only after every check passes.
 */
package com.garneno.platform.web;

import com.garneno.platform.exception.ServiceException;
import com.garneno.platform.util.ConfigUtils;
import com.garneno.platform.util.DateUtils;
import com.garneno.platform.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 图片上传：大小、格式、存储目录和 URL 取自 ConfigUtils 的 UPLOAD_IMG_* 设置
 */
public class FileUploadUtils {

	/**
	 * @param paramName 文件表单项
	 * @param relative true 返回 yyyyMMdd/分钟/文件名，false 返回 UPLOAD_IMG_URL_RELATIVE 下的完整 URL
	 */
	public static String uploadImage(HttpServletRequest request, String paramName, boolean relative)
			throws IOException, ServiceException {
		// The cast throws ClassCastException unless the request is a MultipartHttpServletRequest.
		MultipartFile multipartFile = ((MultipartHttpServletRequest) request).getFile(paramName);
		if (multipartFile == null || multipartFile.getSize() == 0) {
			throw new IOException("上传文件不存在");
		}
		String filename = multipartFile.getOriginalFilename();
		if (StringUtils.isNullOrEmpty(filename)) {
			throw new ServiceException("非法文件");
		}
		// The limit is in kilobytes: with UPLOAD_IMG_MAXSIZE 500, any file over 512000 bytes is
		// refused.
		if (multipartFile.getSize() > ConfigUtils.UPLOAD_IMG_MAXSIZE * 1024) {
			throw new IOException("上传文件不能超过  " + ConfigUtils.UPLOAD_IMG_MAXSIZE + " K");
		}
		String fileExt = "";
		int suffixPos = filename.lastIndexOf(".");
		// The extension is taken after the last dot, so "a.tar.gz" gives "gz"; a name with no dot,
		// or whose only dot comes first such as ".png", leaves fileExt empty.
		if (suffixPos > 0) {
			fileExt = filename.substring(suffixPos + 1);
		}
		if (!ConfigUtils.UPLOAD_IMG_FILE_EXTENSTION.contains(fileExt.toLowerCase())) {
			throw new ServiceException("非法文件格式" + fileExt.toLowerCase());
		}

		String day = DateUtils.format(new Date(), "yyyyMMdd");
		// The minute (0 to 59) is a second directory level, so a single day's uploads spread over
		// at most 60 folders.
		int min = new GregorianCalendar().get(Calendar.MINUTE);
		filename = UUID.randomUUID().toString() + "." + fileExt;

		String serverFilePath = trimSlash(ConfigUtils.UPLOAD_IMG_PATH) + File.separatorChar + day
				+ File.separatorChar + min + File.separatorChar;
		File filePathDir = new File(serverFilePath);
		if (!filePathDir.isDirectory()) {
			filePathDir.mkdirs();
		}
		try {
			// a Path is copied as a stream: Jetty's Part.write takes an absolute path as relative to its temp dir
			multipartFile.transferTo(new File(serverFilePath + filename).toPath());
		} catch (Exception e) {
			throw new ServiceException("upload image error", e);
		}

		String relativePath = day + "/" + min + "/" + filename;
		// With UPLOAD_IMG_URL_RELATIVE set to "/img/", a file saved at minute 7 gives "/img/" +
		// day + "/7/" + the UUID name.
		return relative ? relativePath : trimSlash(ConfigUtils.UPLOAD_IMG_URL_RELATIVE) + "/" + relativePath;
	}

	/**
	 * Drops only one trailing slash or backslash, so "a//" becomes "a/".
	 */
	private static String trimSlash(String path) {
		if (path.endsWith("/") || path.endsWith("\\")) {
			return path.substring(0, path.length() - 1);
		}
		return path;
	}
}
