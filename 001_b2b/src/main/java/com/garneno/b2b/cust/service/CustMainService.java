package com.garneno.b2b.cust.service;

import com.garneno.b2b.basic.domain.UserAgent;
import com.garneno.b2b.cust.domain.CustContact;
import com.garneno.b2b.cust.domain.CustLicense;
import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.cust.domain.CustType;
import com.garneno.b2b.cust.vo.CustManagerVO;
import com.garneno.b2b.cust.vo.UserRegiste;
import com.garneno.platform.exception.ServiceException;

import java.util.List;
import java.util.Map;

/**
 * 客户管理-主信息Service
 */
public interface CustMainService {
	/**
	 * 查询所有客户类型
	 * @return
	 */
	List<CustType> listCustType();
	
	/**
	 * 查询账号升级审核列表
	 * @param model
	 * @return
	 */
	List<CustManagerVO> creditListVO(Map<String, Object> model);
	/***
	 * 根据客户id查询客户详细信息
	 * @param custId
	 * @return
	 */
	CustManagerVO getCustMainVO(Long custId);
	
	CustMain getCustMain(Long custId);
	
	/**
	 * 拒绝账号升级
	 * @param custId
	 */
	void deleteCredits(Long custId);
	
	/***
	 * 根据客户id查询客户执照信息
	 * @param custId
	 * @return
	 */
	CustLicense getCustLicense(Long custId);
	
	/**
	 * 保存客户执照信息
	 * @param record
	 */
	void updateLicense(CustLicense record);
	
	/**
	 * 保存客户信息
	 * @param custMain
	 */
	void update(CustMain custMain,UserAgent userAgent,CustContact custContact);
	
	/**
	 * 修改客户次要信息
	 * @param custContact
	 */
	void updateContact(CustContact custContact);
	
	/**
	 * 根据客户id删除客户
	 * @param custId
	 */
	void deleteCust(Long custId);
	
	/**
	 * 注册
	 * 
	 */
	Map<String, Object> registe(UserRegiste userRegiste, CustLicense custLicense) throws ServiceException;
	
	/**
	 * 客户列表
	 * @param model
	 * @return
	 */
	List<CustManagerVO> listCustVO(Map<String, Object> model);
}
