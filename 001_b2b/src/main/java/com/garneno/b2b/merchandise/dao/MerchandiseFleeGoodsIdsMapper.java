/*
 * MyBatis mapper with a single insert for MerchandiseFleegoodsIds rows. It is registered as the
 * bean "fleeGoodIdsMapper", and @Transactional runs its call inside a transaction.
 */
package com.garneno.b2b.merchandise.dao;

import com.garneno.b2b.merchandise.domain.MerchandiseFleegoodsIds;
import com.garneno.common.dao.mybatis.MybatisMapper;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("fleeGoodIdsMapper")
public interface MerchandiseFleeGoodsIdsMapper extends MybatisMapper{
	public void	saveFleedGoodsIds(MerchandiseFleegoodsIds fleegoodsIds);
}
