/*
 * Spring service that reads and writes customer data through mapper objects, most methods passing
 * their argument straight to a single mapper call. Registration inserts a customer main row, then
 * uses the id that insert leaves on the object to create the login account, the contact row and
 * the license row. Registration, the four-row delete and the three-part update each run in one
 * transaction, so a failure rolls back every write made before it. The only state is the injected
 * collaborators.
 */
package com.garneno.b2b.cust.service;

import com.garneno.b2b.basic.dao.UserAgentMapper;
import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.basic.service.AreaService;
import com.garneno.b2b.basic.service.UserService;
import com.garneno.b2b.cust.dao.CustContactMapper;
import com.garneno.b2b.cust.dao.CustLicenseMapper;
import com.garneno.b2b.cust.dao.CustMainMapper;
import com.garneno.b2b.cust.dao.CustTypeMapper;
import com.garneno.b2b.cust.domain.CustContact;
import com.garneno.b2b.cust.domain.CustLicense;
import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.cust.domain.CustType;
import com.garneno.b2b.cust.vo.CustManagerVO;
import com.garneno.b2b.cust.vo.UserRegiste;
import com.garneno.platform.exception.ServiceException;
import com.garneno.security.dao.RoleMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 客户管理-主信息ServiceImpl
 */
@Service("custMainService")
public class CustMainServiceImpl implements CustMainService {
	
	/**
	 * Used only by registe, to look up the area placed in the returned model.
	 */
	@Autowired
	private AreaService areaService;

	@Autowired
	private CustMainMapper custMainMapper;
	
	/**
	 * Inserts the new account with its role in registe and saves account changes in the
	 * three-argument update.
	 */
	@Autowired
	private UserService userService;

	@Autowired
	private CustContactMapper custContactMapper;

	@Autowired
	private CustLicenseMapper custLicenseMapper;

	@Autowired
	private CustTypeMapper custTypeMapper;
	
	/**
	 * Used only by registe, to find the role given to a newly registered account.
	 */
	@Autowired
	private RoleMapper roleMapper;
	
	/**
	 * Used only by deleteCust, which deletes the account row by the customer id.
	 */
	@Autowired
	private UserAgentMapper userAgentMapper;

	@Override
	public List<CustType> listCustType() {
		return custTypeMapper.listCustType();
	}

	@Override
	public List<CustManagerVO> creditListVO(Map<String, Object> model) {
		return custMainMapper.creditList(model);
	}

	@Override
	public CustManagerVO getCustMainVO(Long custId) {
		return custMainMapper.selectCustVO(custId);
	}
	
	/**
	 * Returns the plain entity, where getCustMainVO returns the view object from a different
	 * mapper query.
	 */
	public CustMain getCustMain(Long custId) {
		return custMainMapper.selectCustMain(custId);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void deleteCust(Long custId) {
		// The four deletes all use the cust id as key and run in one transaction, so a failure
		// part way rolls the earlier ones back.
		custMainMapper.deleteByPrimaryKey(custId);
		custLicenseMapper.deleteByPrimaryKey(custId);
		custContactMapper.deleteByPrimaryKey(custId);
		userAgentMapper.deleteByPrimaryKey(custId);
	}

	@Override
	public CustLicense getCustLicense(Long custId) {
		return custLicenseMapper.selectByPrimaryKey(custId);
	}

	@Override
	public void updateLicense(CustLicense record) {
		custLicenseMapper.updateByPrimaryKey(record);
	}

	/**
	 * Runs without its own transaction, so it joins any transaction the caller already has.
	 */
	@Override
	public void deleteCredits(Long custId) {
		custMainMapper.deleteCredits(custId);
	}

	@Override
	public void updateContact(CustContact record) {
		custContactMapper.updateByPrimaryKey(record);
	}

	/**
	 * A single-argument overload that only writes the main row, with no transaction of its own;
	 * the interface declares the three-argument update instead.
	 */
	public void update(CustMain record) {
		custMainMapper.update(record);
	}

	@Override
	public List<CustManagerVO> listCustVO(Map<String, Object> model) {
		return custMainMapper.listCust(model);
	}
	
	/**
	 * rollbackFor Exception makes a checked ServiceException roll back the inserts as well, not
	 * only runtime exceptions.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public Map<String, Object> registe(UserRegiste userRegiste, CustLicense custLicense) throws ServiceException{
		// If neither lookup below finds a role, 0 is passed unchanged to userService.insert.
		long defaultRoleId = 0;
		// Only the first id is used when the branch has several default roles.
		List<Long> defaultRoleIds = roleMapper.getDefaultRoleIdBranch(userRegiste.getBranchId());//根据买家的分支机构查询默认角色
		if(defaultRoleIds !=null && defaultRoleIds.size() > 0){
			defaultRoleId = defaultRoleIds.get(0);
		}else{
			defaultRoleIds = roleMapper.getDefaultRoleId();
			if(defaultRoleIds !=null && defaultRoleIds.size() > 0){   //如果分支机构查不到，则根据默认分支机构查询默认角色
				defaultRoleId = defaultRoleIds.get(0);
			}
		}
		
		// Fields the form does not supply get fixed defaults: 0 for status, level and price flags,
		// and empty strings for text fields.
		CustMain custMain = new CustMain();
		custMain.setBranchId(userRegiste.getBranchId());
		custMain.setParentId(new Long(0));//pid固定为0
		custMain.setStatus(0);
		custMain.setCustOrgTypeId(userRegiste.getCustTypeId());
		custMain.setMnemonicCode("");
		custMain.setCustName(userRegiste.getCustName());
		// The type id is turned into text and parsed back, so regType, firstOrgType and custType
		// all hold the same number as custOrgTypeId (type 3 gives 3 in all four). A null type id,
		// or one whose text is not an int, throws here before anything is inserted.
		custMain.setRegType(new Integer(userRegiste.getCustTypeId().toString()));
		custMain.setFirstOrgType(new Integer(userRegiste.getCustTypeId().toString()));
		custMain.setAreaId(userRegiste.getAreaId());
		custMain.setWlz("");
		custMain.setBizrange("");
		custMain.setCustType(new Integer(userRegiste.getCustTypeId().toString()));
		custMain.setCustLevel(0);
		custMain.setDanwBh("");
		custMain.setDanwNm("");
		custMain.setPriceType(0);
		custMain.setIsShowHistoryPrice(0);
		custMain.setSellecoefficientVendee("");
		custMain.setKpyam("");
		custMain.setHistoryPriceDanwnm("");
		custMain.setIsShowFymed(new Short("0"));
		custMain.setIsShowZhbPrice(new Short("0"));			
		custMainMapper.insert(custMain);
		// The following rows all use this id as their key, so the main insert has to run first;
		// unboxing into a long throws if the insert left the id null.
		long custId = custMain.getCustId();
		UserAgent userAgent = new UserAgent();
		userAgent.setBranchId(userRegiste.getBranchId());
		userAgent.setCustId(custId);
		userAgent.setLoginName(userRegiste.getLoginName());
		userAgent.setLoginPass(userRegiste.getLoginPass());
		userAgent.setStatus(2);
		userAgent.setAreaId(userRegiste.getAreaId());
		// User type 2 is the value HomeController checks before loading the account's customer
		// record.
		userAgent.setUserType(2);
		// This later call overrides the 2 set above, so the account is saved with status 0.
		userAgent.setStatus(0);
		userService.insert(userAgent, defaultRoleId);
		CustContact custContact = new CustContact();
		custContact.setCustId(custId);
		custContact.setAddress(userRegiste.getAddress());
		custContact.setZip(userRegiste.getZip());
		custContact.setTel(userRegiste.getTel());
		custContact.setFax(userRegiste.getFax());
		custContact.setEmail(userRegiste.getEmail());
		custContact.setMan(userRegiste.getMan());
		custContact.setManSex(userRegiste.getManSex());
		custContact.setManTel(userRegiste.getManTel());
		custContact.setManMobile(userRegiste.getManMobile());
		custContact.setManEmail(userRegiste.getManEmail());
		custContact.setManAddress(userRegiste.getManAddress());
		custContact.setManZip(userRegiste.getManZip());
		custContactMapper.insert(custContact);
		// The caller's license object is changed in place and the same instance is returned in the
		// map.
		custLicense.setCustId(custId);
		custLicenseMapper.insert(custLicense);
		
		
		// The caller gets all five objects under fixed keys; the area is looked up with the
		// registrant's area id copied onto custMain.
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("custMain", custMain);
		model.put("userAgent", userAgent);
		model.put("custContact", custContact);
		model.put("custLicense", custLicense);
		model.put("area",areaService.getByAreaId(custMain.getAreaId()));
		
		return model;
	}
	
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
	public void update(CustMain custMain, UserAgent userAgent, CustContact custContact) {
		// The main row is written first; if the account or contact update then throws, the
		// transaction rolls this write back too.
		custMainMapper.update(custMain);
		
		// The branch id is upper-cased before saving, for example "ab01" becomes "AB01"; a null
		// branch id is saved as null. userAgent itself must not be null.
		if (userAgent.getBranchId() != null) {
		    userAgent.setBranchId(userAgent.getBranchId().toUpperCase());
		}
		userService.update(userAgent);
		custContactMapper.updateByPrimaryKey(custContact);
	}
	

}
