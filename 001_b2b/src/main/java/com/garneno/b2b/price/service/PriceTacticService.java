/*
 * Contract for managing pricing tactics. Writes and the fetches by id or in full declare no
 * exceptions. The four searches declare ServiceException and take a criteria VO, or a tactic id
 * for the per-tactic merchandise prices.
 */
package com.garneno.b2b.price.service;

import com.garneno.b2b.price.domain.PriceTactic;
import com.garneno.b2b.price.vo.CustomerVO;
import com.garneno.b2b.price.vo.MerchandiseVO;
import com.garneno.b2b.price.vo.PriceTacticVO;
import com.garneno.platform.exception.ServiceException;

import java.util.List;

public abstract interface PriceTacticService {
	
	void insertPriceTactic(PriceTactic priceTactic);

	void updatePriceTactic(PriceTactic priceTactic);

	void deletePriceTactic(Long priceTacticId);

	List<PriceTactic> findAllPriceTactic();

	PriceTactic findByIdPriceTactic(Long priceTacticId);
	
	List<PriceTacticVO> selectPriceTacticByConditon(PriceTacticVO priceTactic) throws ServiceException;
	
	List<MerchandiseVO> selectMerchandise(MerchandiseVO merchandiseVO) throws ServiceException;
	
	List<CustomerVO> selectCustmerByConditon(CustomerVO customerVO) throws ServiceException;
	
	List<MerchandiseVO> selectMerchandiseFixPriceByID(Long priceTacticId) throws ServiceException;
}
