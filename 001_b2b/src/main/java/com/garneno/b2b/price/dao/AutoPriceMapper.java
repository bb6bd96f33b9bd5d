/*
 * Data access for the price sources that AutoPriceServiceImpl.initPrice consults: a customer's
 * history-price setting, a matching pricing tactic, a recorded history price, and price rows by
 * customer type. Each single-result lookup takes a partly filled object of its own type as the
 * criteria. authPrice returns a list whose last row initPrice uses.
 */
package com.garneno.b2b.price.dao;

import com.garneno.b2b.cust.domain.CustMain;
import com.garneno.b2b.price.domain.PriceHistrory;
import com.garneno.b2b.price.domain.PriceTactic;
import com.garneno.b2b.price.vo.CustPriceVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("autoPriceMapper")
public interface AutoPriceMapper extends MybatisMapper{
	CustMain useHistoryPrice(CustMain cust);
	
	PriceTactic getTacticPrice(PriceTactic priceTactic);
	
	PriceHistrory getHistroryPrice(PriceHistrory priceHistrory);
	      
	CustMain getCustType(CustMain cust);
	
	List<CustPriceVO> authPrice(CustPriceVO custVo);
}
