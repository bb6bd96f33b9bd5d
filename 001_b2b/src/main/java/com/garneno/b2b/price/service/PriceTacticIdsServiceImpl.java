/*
 * Transactional service over PriceTacticIdsMappser. Saving inserts the given record as-is, and
 * deleting removes records by tactic id. Both writes join the caller's transaction or start a new
 * one (REQUIRED).
 */
package com.garneno.b2b.price.service;

import com.garneno.b2b.price.dao.PriceTacticIdsMappser;
import com.garneno.b2b.price.domain.PriceTacticIds;
import com.garneno.platform.exception.ServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("priceTacticIdsService")
public class PriceTacticIdsServiceImpl implements PriceTacticIdsService {
	private static final Logger log = LoggerFactory.getLogger(PriceTacticIdsServiceImpl.class);

	@Autowired
	private PriceTacticIdsMappser priceTacticIdsMappser;

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void saveTacticIds(PriceTacticIds priceTacticids) {
		// Insert failures are not caught here and propagate as thrown, unlike in
		// deletePriceTacticIds.
		this.priceTacticIdsMappser.insert(priceTacticids);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void deletePriceTacticIds(Long priceTacticId) throws ServiceException {
		// Any exception from the delete is logged under this method's name and rethrown inside
		// ServiceException. Callers therefore see one exception type with the original cause
		// attached.
		try {
			this.priceTacticIdsMappser.deletePriceTacticIds(priceTacticId);
		} catch (Exception e) {
			log.error("error at  method : deletePriceTacticIds", e);
			throw new ServiceException(e);
		}
	}
}
