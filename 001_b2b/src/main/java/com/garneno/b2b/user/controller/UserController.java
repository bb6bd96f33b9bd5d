/*
 * Web controller under /user for login, logout, branch selection, password change and editing of
 * the member's customer data. The selected branch lives in a cookie managed by the identity
 * validator and is read on login and password change. The logged-in UserAgent comes from the same
 * validator. Handlers that need a user call logOut(), which redirects to the login page, when no
 * principal is present. Submitted return addresses pass through localPath before a redirect uses
 * them.
 */
package com.garneno.b2b.user.controller;

import com.garneno.b2b.basic.domain.Branch;
import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.service.BranchService;
import com.garneno.b2b.basic.service.UserService;
import com.garneno.b2b.cust.domain.CustContact;
import com.garneno.b2b.cust.domain.CustLicense;
import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.cust.service.CustMainService;
import com.garneno.b2b.cust.vo.CustManagerVO;
import com.garneno.b2b.support.security.JztIndentityValidator;
import com.garneno.b2b.user.vo.JztVerifier;
import com.garneno.common.security.AuthenticationException;
import com.garneno.common.support.spring.interceptor.ObjectConvertAnno;
import com.garneno.common.support.spring.view.JsonView;
import com.garneno.common.web.HttpParameterParser;
import com.garneno.platform.exception.ServiceException;
import com.garneno.platform.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.RedirectView;

@Controller
@RequestMapping("/user")
public class UserController {

	private static final Logger log = LoggerFactory.getLogger(UserController.class);
	@Autowired
	private JztIndentityValidator jztIndentityValidator;
	@Autowired
	private BranchService branchService;
	@Autowired
	private UserService userService;
	@Autowired
	private CustMainService custMainService;

	@RequestMapping("/change_pass.json")
	public ModelAndView changePass(@ObjectConvertAnno HttpParameterParser httpParser){
		String loginPass = httpParser.getString("oldPass");
		String newPass = httpParser.getString("newPass");
		UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
		if(userAgent == null) {
			return logOut();
		}
		try{
			// The old password is checked by comparing its SHA-1 hex digest with the stored
			// loginPass. A mismatch is thrown as ServiceException, so it gets the same JSON
			// failure reply as service errors.
			if(!DigestUtils.shaHex(loginPass).equals(userAgent.getLoginPass())) {
				throw new ServiceException("旧密码错误");
			}
			// The branch comes from the branch cookie, not from the user record.
			userService.changePass(jztIndentityValidator.currentBranchId(), userAgent.getUserAgentId(), newPass);
			return new ModelAndView(new JsonView(true,"修改成功"));
		} catch(ServiceException e) {
			log.error("error", e);
			return new ModelAndView(new JsonView(false,e.getMessage()));
		}
	}

	/**
	 * 用户首页
	 * */
	@RequestMapping(value = {"/","/index.htm"}, method = RequestMethod.GET)
	public ModelAndView userIndex(@ObjectConvertAnno HttpParameterParser httpParser ){
		Map<String,Object> model = new HashMap<String, Object>();
		model.put("user", jztIndentityValidator.currentPrincipal());
		return new ModelAndView("/user/index.jsp", model);
	}

	/**
	 * 会员资质信息修改
	 * 
	 * */
	@RequestMapping(value = "/user_edit.htm", method = RequestMethod.GET)
	public ModelAndView licenseEdit() {
		
		Map<String,Object> model = new HashMap<String, Object>();
		
		UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
		if(userAgent == null) {
			return logOut();
		}
		
		// The license is looked up by the logged-in user's customer id, so only that customer's
		// record is shown.
		CustLicense custLicense = custMainService.getCustLicense(userAgent.getCustId());
		model.put("custLicense", custLicense);
		
		return new ModelAndView("/user/edit.jsp",model);
	}
	
	/**
	 * 会员资质信息修改表单
	 * 
	 * */
	@RequestMapping(value = "/licenseEditFrom.htm", method = RequestMethod.POST)
	public ModelAndView licenseEditFrom(CustLicense custLicense) {
		
		Map<String,Object> model = new HashMap<String, Object>();
		UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
		if(userAgent == null) {
			return logOut();
		}
		// The customer id is overwritten from the principal, so any id the form carried is
		// ignored.
		custLicense.setCustId(userAgent.getCustId());
		
		custMainService.updateLicense(custLicense);
		
		System.out.println(custLicense.getJyxkImg());
		
		model.put("prompt", "修改成功");
		
		return new ModelAndView("/user/edit.jsp",model);
	}
	
	/**
	 * 会员信息修改
	 * */
	@RequestMapping(value = "/user_edit2.htm", method = RequestMethod.GET)
	public ModelAndView licenseEdit2() {
		
		Map<String,Object> model = new HashMap<String, Object>();
		UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal();
		if(userAgent == null) {
			return logOut();
		}
		CustManagerVO custMainVo = custMainService.getCustMainVO(userAgent.getCustId());
		model.put("custMainVo", custMainVo);
		
		return new ModelAndView("/user/edit2.jsp",model);
	}
	
	/**
	 * 信息修改成功
	 * */
	@RequestMapping(value = "/user_edit3.htm", method = RequestMethod.GET)
	public ModelAndView licenseEdit3() {
		
		return new ModelAndView("/user/edit3.jsp");
	}
	
	/**
	 * 会员信息修改
	 * */
	@RequestMapping(value = "/licenseEditFrom2.json", method = RequestMethod.POST)
	public ModelAndView licenseEditFrom2(CustMain custMain,UserAgent userAgent ,CustContact custContact) {
		UserAgent principal = (UserAgent) jztIndentityValidator.currentPrincipal();
		if(principal == null) {
			return logOut();
		}
		// All three ids come from the principal instead of the bound request objects, which ties
		// the update to the logged-in customer and user agent.
		custMain.setCustId(principal.getCustId());
		custContact.setCustId(principal.getCustId());
		userAgent.setUserAgentId(principal.getUserAgentId());
		
		try{
			custMainService.update(custMain,userAgent, custContact);
			
			return new ModelAndView(new JsonView(true,"修改成功"));
		} catch (Exception e) {
			log.error("error", e);
			return new ModelAndView(new JsonView(false,"修改失败"));
		}
		
		
	}
	
	/**
	 * 选择分公司
	 * */
	@RequestMapping(value="/choose_branch.htm",method=RequestMethod.GET)
	public ModelAndView chooseBranch(@ObjectConvertAnno HttpParameterParser httpParser){
		String branchId= httpParser.getString("branch_id");
		// from is reduced to a local path, or null, before the redirect below uses it.
		String from=localPath(httpParser.getString("from"));
		Map<String,Object> model = new HashMap<String, Object>();
		if(!StringUtils.isNullOrEmpty(from)){
			model.put("from", from);
		}
		// A missing branch_id, or one with no matching branch, shows the choice page with the full
		// branch list.
		if(StringUtils.isNullOrEmpty(branchId) || branchService.getById(branchId) == null){
			model.put("branchList", branchService.getAllBranches());
			return new ModelAndView("/user/choose_branch.jsp", model);
		}
		if(branchService.getById(branchId) == null){
			model.put("errMsg", "分公司不存在");
			return new ModelAndView("/user/choose_branch.jsp", model);
		}else{
			// The branch cookie is written before any redirect, so it stays set even if the user
			// is then logged out.
			jztIndentityValidator.setCurrentBranchId(branchId);
			if(!StringUtils.isNullOrEmpty(from)){
				return new ModelAndView(new RedirectView(from));
			}else{
				UserAgent userAgent = (UserAgent) jztIndentityValidator.currentPrincipal(); 
				// A user logged in under another branch is logged out and sent to log in again;
				// e.g. logged in for branch A, choosing B ends at /user/login.htm.
				if(userAgent != null && !userAgent.getBranchId().equals(branchId)){
					jztIndentityValidator.logout();
					  return new ModelAndView(new RedirectView("/user/login.htm"),model);
				}
				if(!jztIndentityValidator.isLogined()){
					  return new ModelAndView(new RedirectView("/user/login.htm"),model);
				}
				else
					return new ModelAndView(new RedirectView("/index.htm"));
			}
		}
	}
	
	@RequestMapping(value="/login.htm",method=RequestMethod.GET)
	public ModelAndView login(){
		// The login page shows the branch from the cookie and pre-fills the name remembered in the
		// visitor cookie.
		String branchId = jztIndentityValidator.currentBranchId();
		Map<String,Object> model = new HashMap<String, Object>();
		model.put("branch", branchService.getById(branchId));
		model.put("name", jztIndentityValidator.lastLoginUserName());
		return new ModelAndView("/user/login.jsp",model);
	}
	
	@RequestMapping(value="/login.htm",method=RequestMethod.POST)
	public ModelAndView login_commit(@ObjectConvertAnno HttpParameterParser httpParser){
		String loginName=httpParser.getString("name");
		String loginPass=httpParser.getString("password");
		String branchId = jztIndentityValidator.currentBranchId();
		String from=localPath(httpParser.getString("from"));
		Branch branch = branchService.getById(branchId);
		// Only null fields are rejected here; empty strings go on to authentication.
		if(loginName == null || loginPass == null ){
			Map<String,Object> model = new HashMap<String, Object>();
			model.put("name", loginName);
			model.put("branch", branch);
			model.put("errorMsg", "用户名密码必填");
			return new ModelAndView("/user/login.jsp",model);
		}
		try{
			// Credentials are checked against the branch from the cookie. A failure throws
			// AuthenticationException, and its message is shown on the login page.
			JztVerifier verifier = new JztVerifier(loginName, loginPass,branchId);
			UserAgent userAgent = (UserAgent)jztIndentityValidator.login(verifier);
			String redirectUrl = null;
			// User type 1 lands on /admin/index.htm and any other type on /member/index.htm,
			// unless a local from path was given, which takes priority for both.
			if(userAgent.getUserType() == 1){
				redirectUrl = StringUtils.isNullOrEmpty(from)? "/admin/index.htm":from;
			}else{
				redirectUrl = StringUtils.isNullOrEmpty(from)? "/member/index.htm":from;
			}
			return  new ModelAndView(new RedirectView(redirectUrl));
			
			
		}catch(AuthenticationException e){
			Map<String,Object> model = new HashMap<String, Object>();
			model.put("name", loginName);
			model.put("branch", branch);
			model.put("errorMsg", e.getMessage());
			return new ModelAndView("/user/login.jsp",model);
		}
	}
	
	/**
	 * 只保留本站路径的返回地址
	 * */
	private static String localPath(String from){
		// Accepts only paths starting with a single slash: "/member/index.htm" is kept, while
		// "//host/x", "/\host" and any URL with a scheme give null, since browsers may read the
		// first two forms as another host.
		return from != null && from.startsWith("/") && !from.startsWith("//") && !from.startsWith("/\\") ? from : null;
	}

	@RequestMapping(value="/logout.htm",method=RequestMethod.GET)
	public  ModelAndView logOut(){
		// Logs out through the validator and always redirects to the login page; other handlers
		// return this when no principal exists.
		jztIndentityValidator.logout();
		return  new ModelAndView(new RedirectView("/user/login.htm"));
	}
}
