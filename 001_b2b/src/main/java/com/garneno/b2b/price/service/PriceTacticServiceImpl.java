/*
 * Spring service that forwards each pricing-tactic operation to PriceTacticMapper, adding
 * transaction settings and error wrapping. Insert, update and delete run in a read-write
 * transaction that joins the caller's or starts one. The four searches are read-only and join a
 * transaction only if one already exists (SUPPORTS). findAllPriceTactic and findByIdPriceTactic
 * carry no transaction annotation and let exceptions through unwrapped.
 */
package com.garneno.b2b.price.service;

import com.garneno.b2b.price.dao.PriceTacticMapper;
import com.garneno.b2b.price.domain.PriceTactic;
import com.garneno.b2b.price.vo.CustomerVO;
import com.garneno.b2b.price.vo.MerchandiseVO;
import com.garneno.b2b.price.vo.PriceTacticVO;
import com.garneno.platform.exception.ServiceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("priceTacticService")
public class PriceTacticServiceImpl implements PriceTacticService {
	private static final Logger log = LoggerFactory.getLogger(PriceTacticServiceImpl.class);

	@Autowired
	private PriceTacticMapper priceTacticMapper;

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void insertPriceTactic(PriceTactic priceTactic) {
		// The argument goes to the mapper unchecked; this method adds no validation or defaults.
		this.priceTacticMapper.insertPriceTactic(priceTactic);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void updatePriceTactic(PriceTactic priceTactic) {
		this.priceTacticMapper.updatePriceTactic(priceTactic);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void deletePriceTactic(Long priceTacticId) {
		// Deletes through PriceTacticMapper only. This method makes no call to
		// PriceTacticIdsService.
		this.priceTacticMapper.deletePriceTactic(priceTacticId);
	}

	@Override
	public List<PriceTactic> findAllPriceTactic() {
		// With no @Transactional here, this runs in whatever transaction the caller holds, or
		// none.
		return this.priceTacticMapper.findAllPriceTactic();
	}

	@Override
	public PriceTactic findByIdPriceTactic(Long priceTacticId) {
		return this.priceTacticMapper.findByIdPriceTactic(priceTacticId);
	}

	/**
	 * readOnly with SUPPORTS joins an existing transaction and otherwise runs without one.
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<PriceTacticVO> selectPriceTacticByConditon(PriceTacticVO priceTaticVO) throws ServiceException {
		try {
			// Any exception is logged with the method name, then wrapped in ServiceException so
			// callers handle a single type.
			return this.priceTacticMapper.selectPriceTacticByConditon(priceTaticVO);
		} catch (Exception e) {
			log.error("error at  method : selectPriceTacticByConditon", e);
			throw new ServiceException(e);
		}
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<MerchandiseVO> selectMerchandise(MerchandiseVO merchandiseVO) throws ServiceException {
		try {
			// Same log-and-wrap handling as selectPriceTacticByConditon; the log message names
			// this method so failures can be told apart.
			return this.priceTacticMapper.selectMerchandise(merchandiseVO);
		} catch (Exception e) {
			log.error("error at  method : selectMerchandise", e);
			throw new ServiceException(e);
		}
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<CustomerVO> selectCustmerByConditon(CustomerVO customerVO) throws ServiceException {

		try {
			// The CustomerVO criteria are passed through unchanged, with the same log-and-wrap on
			// failure.
			return this.priceTacticMapper.selectCustmerByConditon(customerVO);
		} catch (Exception e) {
			log.error("error at  method : selectCustmerByConditon", e);
			throw new ServiceException(e);
		}
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.SUPPORTS)
	public List<MerchandiseVO> selectMerchandiseFixPriceByID(Long priceTacticId) throws ServiceException {
		try {
			// Takes the tactic id directly instead of a criteria VO, and wraps failures the same
			// way as the other searches.
			return this.priceTacticMapper.selectMerchandiseFixPriceByID(priceTacticId);
		} catch (Exception e) {
			log.error("error at  method : selectMerchandiseFixPriceByID", e);
			throw new ServiceException(e);
		}
	}
}
