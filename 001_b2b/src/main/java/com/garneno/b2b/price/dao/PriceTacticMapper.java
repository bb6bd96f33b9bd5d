/*
 * Data access for pricing tactics. It covers insert, update and delete by id, fetching all tactics
 * or one, and condition-based searches that return tactic, merchandise and customer view objects.
 * PriceTacticServiceImpl forwards each of its calls to exactly one method here with the same
 * arguments.
 */
package com.garneno.b2b.price.dao;

import com.garneno.b2b.price.domain.PriceTactic;
import com.garneno.b2b.price.vo.CustomerVO;
import com.garneno.b2b.price.vo.MerchandiseVO;
import com.garneno.b2b.price.vo.PriceTacticVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("priceTacticMapper")
public interface PriceTacticMapper extends MybatisMapper{
	
	void insertPriceTactic(PriceTactic priceTactic);

	void updatePriceTactic(PriceTactic priceTactic);

	void deletePriceTactic(Long priceTacticId);

	List<PriceTactic> findAllPriceTactic();

	PriceTactic findByIdPriceTactic(Long priceTacticId);
	
	/**
	 * Filters using whatever fields are set on the given VO and returns VO rows rather than
	 * PriceTactic entities.
	 */
	List<PriceTacticVO> selectPriceTacticByConditon(PriceTacticVO priceTactic);
	
	List<MerchandiseVO> selectMerchandise(MerchandiseVO merchandiseVO);
	
	List<CustomerVO> selectCustmerByConditon(CustomerVO customerVO);
	
	/**
	 * Keyed by a tactic id instead of a criteria VO, unlike the other merchandise search.
	 */
	List<MerchandiseVO> selectMerchandiseFixPriceByID(Long priceTacticId);
}
