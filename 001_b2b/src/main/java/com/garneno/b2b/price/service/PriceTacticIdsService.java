/*
 * Contract for adding one PriceTacticIds record and removing the records of a tactic. A failed
 * deletion surfaces as ServiceException.
 */
package com.garneno.b2b.price.service;

import com.garneno.b2b.price.domain.PriceTacticIds;
import com.garneno.platform.exception.ServiceException;

public abstract interface PriceTacticIdsService {

	void saveTacticIds(PriceTacticIds priceTacticids);

	void deletePriceTacticIds(Long priceTacticId) throws ServiceException;
}
