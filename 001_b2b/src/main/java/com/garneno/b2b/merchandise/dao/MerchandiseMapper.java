/*
 * Read and delete contract for merchandise. Every query is filtered by a String branch id and
 * limited by a Pagination, and unlike the fleegoods mappers this interface carries no Spring
 * annotations and no MybatisMapper base.
 */
package com.garneno.b2b.merchandise.dao;

import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.common.pagination.Pagination;

import java.util.List;

public interface MerchandiseMapper {
	/**
	 * 删除所有记录
	 */
	public void deleteAll();

	/**
	 * 获取分公司下所有商品信息
	 */
	public List<Merchandise> getAllMerchandise(String branchId,
			Pagination p);

	/**
	 * 获取更多商品信息
	 */
	public List<Merchandise> getMoreMerchandise(String branchId,
			Merchandise merchandise, Pagination p);

	/**
	 * 按关键词搜索商品
	 */
	public List<Merchandise> search(String branchId, String keyword,
			Pagination p);

	/**
	 * 查询商品及库存
	 */
	public List<Merchandise> searchWithStorage(String branchId,
			String classify_id, Pagination p);
}
