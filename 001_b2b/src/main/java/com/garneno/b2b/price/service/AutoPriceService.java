/*
 * Contract for quoting a customer's price. Four lookups each return one price source, and
 * initPrice runs them and picks a single BigDecimal in a fixed order of precedence.
 */
package com.garneno.b2b.price.service;

import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.price.domain.PriceHistrory;
import com.garneno.b2b.price.domain.PriceTactic;
import com.garneno.b2b.price.vo.CustPriceVO;

import java.math.BigDecimal;
import java.util.List;

public abstract interface AutoPriceService {
	CustMain useHistoryPrice(CustMain cust);
	
	PriceTactic getTacticPrice(PriceTactic priceTactic);
	
	PriceHistrory getHistPriceHistrory(PriceHistrory priceHistrory);
	
	CustMain getCustType(CustMain cust);
	
	List<CustPriceVO> authPrice(CustPriceVO custVo);
	
	/**
	 * cust is the criteria for the history-price setting, priceTactic for the tactic lookup,
	 * priceHistrory for the history record and custVo for the customer-type price rows.
	 */
	BigDecimal initPrice(CustMain cust,PriceTactic priceTactic,PriceHistrory priceHistrory,CustPriceVO custVo);
}
