/*
 * Contract for searching merchandise within one branch: listing the whole catalogue, running a
 * free-text search, and clearing entries. Paging is carried by a Pagination argument.
 */
package com.garneno.b2b.merchandise.service;

import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.common.pagination.Pagination;

import java.util.List;

public interface MerchandiseService {
    /**
     * 全站商品搜索
     * @return
     */
    public List<Merchandise> getAllMerchandise(String branchId,Pagination pagination);

    /**
     * 指定商品搜索
     * @param branchId
     * @param searchContent
     * @param pagination
     * @return
     */
    public List<Merchandise> search(String branchId,String searchContent,Pagination pagination);

    /**
     * 选择全部品牌、生产企业对加载更多商品的支持
     * @return
     */
    public List<Merchandise> getMoreMerchandise(String branchId,Merchandise merchandise);

    /**
     * Clears the merchandise entries reached through the given branch's client; the implementation
     * passes no filter beyond the branch.
     */
    public void deleteAll(String branchId);
}
