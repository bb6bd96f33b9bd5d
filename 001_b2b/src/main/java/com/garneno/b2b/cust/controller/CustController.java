/*
 * Drives a four-page member registration, serves customer types as combo-box JSON, and stores
 * uploaded images. The pages must come in order: reg1 shows a blank form; reg2 checks that the
 * login name is unused in the current branch, then serializes the whole UserRegiste into Base64
 * for page 3. reg3 reads that string back through a class filter, sets the branch again and calls
 * custMainService.registe with the license data. Upload saves the file under a UUID name in day
 * and minute subfolders and returns its URL. Each handler catches its own errors and answers with
 * a page or JSON that carries the message.
 */
package com.garneno.b2b.cust.controller;

import com.garneno.b2b.basic.service.UserService;
import com.garneno.b2b.cust.domain.CustLicense;
import com.garneno.b2b.cust.domain.CustType;
import com.garneno.b2b.cust.service.CustMainService;
import com.garneno.b2b.cust.vo.UserRegiste;
import com.garneno.b2b.support.easyui.ComboItem;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.common.support.spring.interceptor.ObjectConvertAnno;
import com.garneno.common.support.spring.view.JsonView;
import com.garneno.common.support.spring.view.JsonView2;
import com.garneno.common.web.HttpParameterParser;
import com.garneno.platform.exception.ServiceException;
import com.garneno.platform.util.ConfigUtils;
import com.garneno.platform.util.DateUtils;
import com.garneno.platform.util.SerializeUtils;
import com.garneno.platform.util.StringUtils;
import com.garneno.platform.util.security.Base64Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/cust")
public class CustController {
    /**
     * log
     */
    private static final Logger log = LoggerFactory.getLogger(CustController.class);

    @Autowired
    private CustMainService custMainService;
    @Autowired
    private UserService userService;
    @Autowired
    private JztIndentityValidator jztIndentityValidator;

    @RequestMapping(value = "/reg1.htm", method = RequestMethod.GET)
    public ModelAndView reg1() {
        return new ModelAndView("/user/register1.jsp");
    }

    /**
     * The parsed parameters are not read; step two always starts from an empty UserRegiste, so the
     * form binds to blank values.
     */
    @RequestMapping(value = "/reg1.htm", method = RequestMethod.POST)
    public ModelAndView reg1(@ObjectConvertAnno HttpParameterParser httpParser) {

        Map<String, Object> model = new HashMap<>();
        model.put("user", new UserRegiste());

        return new ModelAndView("/user/register2.jsp", model);
    }

    /**
     * 获取会员类别
     *
     * @return
     */
    @RequestMapping("/get_cust_type.json")
    public ModelAndView getComboCustType() {

        try {
            List<CustType> custTypeLst=custMainService.listCustType();
            List<ComboItem> model=new ArrayList<ComboItem>();
            // Each type becomes an item with the id as text and the type name as label; a null id
            // throws, which sends the request to the catch and its error JSON.
            for (CustType custType : custTypeLst) {
                ComboItem comboItem=new ComboItem();
                comboItem.setId(custType.getCustTypeId().toString());
                comboItem.setText(custType.getCustTypeName());
                model.add(comboItem);
            }
            return new ModelAndView(new JsonView2(model));
        } catch (Exception e) {
            // Any failure returns a JsonView with false and the message in place of the list.
            return new ModelAndView(new JsonView(false, e.getMessage()));
        }
    }

    @RequestMapping(value = "/reg2.htm", method = RequestMethod.POST)
    public ModelAndView reg2(UserRegiste userRegiste, @RequestParam("areaId") String areaId) {
        // Area defaults to the city and is replaced only by a non-empty areaId, so city C1 with
        // areaId "" gives C1, while areaId A2 gives A2.
        userRegiste.setAreaId(userRegiste.getCity());
        if (!StringUtils.isNullOrEmpty(areaId)) {
            userRegiste.setAreaId(areaId);
        }
        // Uniqueness is checked per branch, using the branch of the current request's identity.
        String branchId = jztIndentityValidator.currentBranchId();
        try {
            // //////////////////////////////////////////////////////////
            // 验证用户名已存在
            // //////////////////////////////////////////////////////////
            if (userService.isExistUser(branchId, userRegiste.getLoginName())) {
                // Thrown into this method's own catch, so a taken name is handled like any other
                // failure and shown on page 2.
                throw new Exception("用户名已存在!");
            }

            // //////////////////////////////////////////////////////////
            // 通过验证, 进入下一步
            // //////////////////////////////////////////////////////////
            Map<String, Object> model = new HashMap<String, Object>();
            // Page 3 must post this string back as user_serilize; reg3 rebuilds the registration
            // from it instead of from form fields.
            model.put("user_serilize", Base64Utils.encodingString(SerializeUtils.toByteArray(userRegiste)));
            return new ModelAndView("/user/register3.jsp", model);
        } catch (Exception e) {
            log.error("error", e);
            Map<String, Object> model = new HashMap<String, Object>();
            model.put("errorMsg", e.getMessage());
            // Returns the entered values so the user can correct them without retyping.
            model.put("user", userRegiste);
            return new ModelAndView("/user/register2.jsp", model);
        }
    }

    // 最后的注册处理
    @RequestMapping(value = "/reg3.htm", method = RequestMethod.POST)
    public ModelAndView reg3(CustLicense custLicense, @RequestParam("user_serilize") String userSerilize) {

        UserRegiste userRegiste = null;

        try {
            // Reverses the encoding from reg2: Base64 decode, then Java deserialization.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64Utils.decodingString(userSerilize)))) {
                // 只读取注册对象及其字段的类
                in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(UserRegiste.class.getName() + ";java.lang.Long;java.lang.Number;!*"));
                userRegiste = (UserRegiste) in.readObject();
            } catch (Exception e) {
                log.error("无法获取注册对象1", e);
                // Wrapped so the outer catch shows page 3 again with the message.
                throw new ServiceException(e);
            }

            // The branch is set from the current identity at this final step, overriding any value
            // that came in the serialized object.
            userRegiste.setBranchId(jztIndentityValidator.currentBranchId());
            // 注册
            Map<String, Object> model = custMainService.registe(userRegiste, custLicense);

            return new ModelAndView("/user/register4.jsp", model);
        } catch (Exception e) {
            log.error("error", e);

            Map<String, Object> model = new HashMap<String, Object>();
            model.put("errorMsg", e.getMessage());
            // Sends the original string and license back, so step 3 can be resubmitted without
            // repeating step 2.
            model.put("user_serilize", userSerilize);
            model.put("license", custLicense);
            return new ModelAndView("/user/register3.jsp", model);
        }
    }

    @RequestMapping(value = "/upload.htm", method = RequestMethod.GET)
    public String uploadTest() {
        return "/cust/upload_test.jsp";
    }

    @RequestMapping(value = "/upload.htm", method = RequestMethod.POST)
    public ModelAndView upload(HttpServletRequest request) {
        HttpParameterParser httpParser = HttpParameterParser.newInstance(request);
        // 表单类型
        String fileUploadType = httpParser.getString("fileUploadType");

        // fileUploadType is only printed; nothing below uses it.
        System.out.println(fileUploadType);

        try {
            // Throws ClassCastException for a request that is not multipart; the outer catch turns
            // that into errMsg JSON.
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
            // 获取上传的文件
            MultipartFile multipartFile = multipartRequest.getFile("file");
            if (multipartFile == null || multipartFile.getSize() == 0) {
                throw new IOException("上传文件不存在");
            }

            String filename = multipartFile.getOriginalFilename();
            if (StringUtils.isNullOrEmpty(filename)) {
                throw new ServiceException("非法文件");
            }

            // The limit is in kilobytes: a setting of 500 allows up to 512000 bytes.
            if (multipartFile.getSize() > ConfigUtils.UPLOAD_IMG_MAXSIZE * 1024) {
                throw new IOException("上传文件不能超过  " + ConfigUtils.UPLOAD_IMG_MAXSIZE + " K");
            }

            // 扩展名
            String fileExt = "";
            // Takes the text after the last dot, so a.b.JPG gives JPG, checked as jpg; a name with
            // no dot, or only a leading dot as in .png, gives an empty extension.
            int suffixPos = filename.lastIndexOf(".");
            if (suffixPos > 0) {
                fileExt = filename.substring(suffixPos + 1);
            }
            // 格式
            if (!ConfigUtils.UPLOAD_IMG_FILE_EXTENSTION.contains(fileExt.toLowerCase())) {
                throw new ServiceException("非法文件格式" + fileExt.toLowerCase());
            }

            String day = DateUtils.format(new Date(), "yyyyMMdd");
            GregorianCalendar calendar = new GregorianCalendar();
            // Minute of the hour, 0 to 59, used as a second-level folder, so minute 7 stores files
            // under <day>/7/.
            int min = calendar.get(Calendar.MINUTE);

            // 新的名字
            String filePrefix = UUID.randomUUID().toString();
            filename = filePrefix + "." + fileExt;

            // ///////////////////////////////////////////////////////////
            // 服务器存储路径
            // ///////////////////////////////////////////////////////////
            String serverFilePath = ConfigUtils.UPLOAD_IMG_PATH;
            // Drops one trailing separator so the join below does not double it.
            if (serverFilePath.endsWith("/") || serverFilePath.endsWith("\\")) {
                serverFilePath = serverFilePath.substring(0, serverFilePath.length() - 1);
            }
            // 子目录
            serverFilePath = serverFilePath + File.separatorChar + day + File.separatorChar + min + File.separatorChar;

            // 创建目录
            File filePathDir = new File(serverFilePath);
            // 完整路径
            String serverFileFullPath = serverFilePath + filename;

            if (!filePathDir.isDirectory()) {
                // The mkdirs result is not checked; a folder that cannot be created shows up as a
                // transfer failure.
                filePathDir.mkdirs();
            }

            // ///////////////////////////////////////////////////////////
            // 完整URL
            // ///////////////////////////////////////////////////////////
            String fullRelative = ConfigUtils.UPLOAD_IMG_URL_RELATIVE;
            // Always uses forward slashes for the URL, while the disk path uses the platform's
            // File.separatorChar.
            String relative = day + "/" + min + "/" + filename;
            if (fullRelative.endsWith("/") || fullRelative.endsWith("\\")) {
                fullRelative = fullRelative.substring(0, fullRelative.length() - 1);
            }
            // 子目录
            fullRelative = fullRelative + "/" + relative;

            File destFile = new File(serverFileFullPath);
            try {
                multipartFile.transferTo(destFile.toPath());
            } catch (Exception e) {
                log.error("upload image error", e);
                throw new ServiceException("upload image error", e);
            }

            Map<String, Object> model = new HashMap<String, Object>();
            // The url is the configured base joined with the relative path; the client can store
            // relative alone.
            model.put("url", fullRelative);
            model.put("relative", relative);

            return new ModelAndView(new JsonView(model));
        } catch (Exception e) {
            log.error("error at upload file.", e);

            Map<String, Object> model = new HashMap<String, Object>();
            // Errors come back as normal JSON under errMsg, not errorMsg as on the registration
            // pages, and not as an HTTP error status.
            model.put("errMsg", e.getMessage());
            return new ModelAndView(new JsonView(model));
        }
    }
}
