/*
 * Quotes a price for a customer by choosing among three sources in fixed order. A matching pricing
 * tactic's fixed price comes first. Next is the recorded history price, used only if the
 * customer's flag allows it. Last are the price rows for the customer's type. Each lookup method
 * passes straight through to AutoPriceMapper; only initPrice adds logic, calling those lookups
 * through this object's own methods.
 */
package com.garneno.b2b.price.service;

import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.price.dao.AutoPriceMapper;
import com.garneno.b2b.price.domain.PriceHistrory;
import com.garneno.b2b.price.domain.PriceTactic;
import com.garneno.b2b.price.vo.CustPriceVO;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("autoPriceService")
public class AutoPriceServiceImpl implements AutoPriceService {
	
	private static final Logger loger = LoggerFactory.getLogger(AutoPriceServiceImpl.class);
	
	@Resource
    private AutoPriceMapper autoPriceMapper;
	
	@Override
	public CustMain useHistoryPrice(CustMain cust) {
		return this.autoPriceMapper.useHistoryPrice(cust);
	}

	@Override
	public PriceTactic getTacticPrice(PriceTactic priceTactic) {
		return this.autoPriceMapper.getTacticPrice(priceTactic);
	}

	@Override
	public PriceHistrory getHistPriceHistrory(PriceHistrory priceHistrory) {
		return this.autoPriceMapper.getHistroryPrice(priceHistrory);
	}

	@Override
	public CustMain getCustType(CustMain cust) {
		return this.autoPriceMapper.getCustType(cust);
	}

	@Override
	public List<CustPriceVO> authPrice(CustPriceVO priceVo) {
		return this.autoPriceMapper.authPrice(priceVo);
	}

	@Override
	public BigDecimal initPrice(CustMain cust, PriceTactic priceTactic, PriceHistrory priceHistrory,CustPriceVO custVo) {
		// Default quote of 0.0, which survives only when the customer-type branch runs and its
		// list is empty.
		BigDecimal price = new BigDecimal("0.0");
		List<CustPriceVO> list = null;
		// All three lookups run before any branch is chosen, even when the tactic result alone
		// decides the price.
		CustMain useHistory = this.useHistoryPrice(cust);
		PriceTactic tacticPrice = this.getTacticPrice(priceTactic);
		PriceHistrory historyPrice = this.getHistPriceHistrory(priceHistrory);
		if (tacticPrice != null) {
			System.out.println("根据策略报价...");
			price = tacticPrice.getFixPrice();
		} else if (useHistory != null && Integer.valueOf(1).equals(useHistory.getIsShowHistoryPrice()) && historyPrice != null) {
			price = historyPrice.getHistoryPrice();
			System.out.println("根据历史价格报价...");
		} else {
			System.out.println("根据机构类型报价...");
			list = this.authPrice(custVo);
			// Each pass overwrites price, so the last row wins: rows priced 10.50 then 12.00 give
			// 12.00.
			for (CustPriceVO c : list) {
				price = c.getPrice();
			}
		}
		return price;
	}
}
