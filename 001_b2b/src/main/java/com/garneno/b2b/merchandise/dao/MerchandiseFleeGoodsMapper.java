/*
 * MyBatis mapper behind the fleegoods pages: insert, lookup by key, update, delete by key and list
 * all. It is registered as the bean "fleeGoodMapper", and its calls run transactionally under
 * @Transactional.
 */
package com.garneno.b2b.merchandise.dao;

import com.garneno.b2b.merchandise.domain.MerchandiseFleeGoods;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("fleeGoodMapper")
public interface MerchandiseFleeGoodsMapper extends MybatisMapper {
	public void saveFleedGoods(MerchandiseFleeGoods fleegoods);

	public MerchandiseFleeGoods getFleeGoodsById(Integer id);

	public void updateFleedGoods(MerchandiseFleeGoods fleegoods);

	/**
	 * Takes the same key that MerchandiseFleeGoods exposes through getMerchandise_fleegoods_id.
	 */
	public void deleteFleedGood(Integer merchandise_fleegoods_id);

	List<MerchandiseFleeGoods> getAllFleeGoodss();
}
