/*
 * Write operations for PriceTacticIds records: inserting one record, and deleting the records for
 * a given pricing-tactic id. PriceTacticIdsServiceImpl calls both.
 */
package com.garneno.b2b.price.dao;

import com.garneno.b2b.price.domain.PriceTacticIds;
import com.garneno.common.dao.mybatis.MybatisMapper;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("priceTacticIdsMappser")
public interface PriceTacticIdsMappser extends MybatisMapper{
	
	void insert(PriceTacticIds priceTacticIds);

	/**
	 * Takes the tactic id, not a PriceTacticIds object, so one call covers every record the query
	 * matches for that id.
	 */
	void deletePriceTacticIds(Long priceTacticId);
}
