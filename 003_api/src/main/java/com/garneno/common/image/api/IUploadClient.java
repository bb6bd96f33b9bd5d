/*
 * Declares a Spring Cloud OpenFeign client that calls a remote service over HTTP POST, with two
 * file uploads and one request for a private file access address. Each call returns a BaseResponse
 * with an untyped payload. Feign builds the HTTP request from each method's annotations, so
 * callers only invoke the interface methods.
 */
package com.garneno.common.image.api;

import com.dayu.cloud.api.JustThrowFallbackFactory;
import com.garneno.jk.center.common.api.BaseResponse;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Feign uses the value as the service name to look up and call. JustThrowFallbackFactory is
 * registered as the fallback factory used when a call fails.
 */
@FeignClient(value = "common-image-magician-server", fallbackFactory = JustThrowFallbackFactory.class)
public interface IUploadClient {

    /**
     * 上传文件
     *
     * @param file   文件
     * @param sysCode  系统编码
     * @param moduleCode 模块编码
     * @return 文件访问地址
     */
    @ApiOperation(value = "上传文件", notes = "返回文件访问地址")
    @PostMapping(value = "/api/upload/file", produces = {  "application/json;charset=UTF-8" }, consumes = {
            MediaType.MULTIPART_FORM_DATA_VALUE })
    BaseResponse<Object> uploadFile(@RequestPart("file") MultipartFile file, @RequestParam("sysCode") String sysCode,
                                          @RequestParam("moduleCode") String moduleCode);

    /**
     * Overload of uploadFile: the file travels as a request part, as in uploadFile, and every
     * other argument is optional, so null values are omitted from the request.
     */
    @ApiOperation(value = "上传文件V2", notes = "返回文件访问地址")
    @PostMapping(value = "/api/upload/v2/uploadFile", produces = {  "application/json;charset=UTF-8" }, consumes = {
            MediaType.MULTIPART_FORM_DATA_VALUE })
    BaseResponse<Object> uploadFile(@RequestPart("file") MultipartFile file,
                                    @RequestParam(name = "provider", required = false) String provider,
                                    @RequestParam(name = "bucket", required = false) String bucket,
                                    @RequestParam(name = "prefix", required = false) String prefix,
                                    @RequestParam(name = "key", required = false) String key);

    /**
     * Every parameter here is an optional request parameter and no file part is sent, so null
     * values are left out of the request. Parameters bind by name, so listing prefix before
     * bucket, unlike the V2 upload, does not change the request.
     */
    @ApiOperation(value = "返回私有文件访问地址", notes = "返回私有文件访问地址")
    @PostMapping(value = "/api/upload/v2/cdnUrl", produces = {"application/json;charset=UTF-8" }, consumes = {
            MediaType.MULTIPART_FORM_DATA_VALUE })
    BaseResponse<Object> cdnUrl(@RequestParam(name = "provider", required = false) String provider,
                                    @RequestParam(name = "prefix", required = false) String prefix,
                                    @RequestParam(name = "bucket", required = false) String bucket,
                                    @RequestParam(name = "key", required = false) String key);
}
