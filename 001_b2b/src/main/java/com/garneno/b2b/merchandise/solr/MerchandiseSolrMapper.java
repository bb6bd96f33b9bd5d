/*
 * Implements MerchandiseMapper on top of GeneralSolrClientService, so every query runs against the
 * Solr server given to the constructor. search wraps the caller's text in a SolrQuery and returns
 * only the row list of the paged result. getAllMerchandise routes through search with a match-all
 * query. deleteAll hands off to the base class. The branchId argument never enters a query, so any
 * branch scoping comes from the server the instance was built with.
 */
package com.garneno.b2b.merchandise.solr;

import com.garneno.b2b.merchandise.dao.MerchandiseMapper;
import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.common.pagination.Pagination;
import com.garneno.common.solr.GeneralSolrClientService;
import com.garneno.common.solr.JztSolrServer;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;
import org.apache.solr.client.solrj.SolrQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class MerchandiseSolrMapper extends GeneralSolrClientService<Merchandise> implements MerchandiseMapper {
    public MerchandiseSolrMapper(JztSolrServer solrServer) {
        // Passing Merchandise.class lets the base class map result documents onto Merchandise
        // objects.
        super(solrServer, Merchandise.class);
    }

    private static final Logger log = LoggerFactory.getLogger(MerchandiseSolrMapper.class);
    /**
     * 最基本的商品搜索功能的实现
     *
     * @param branchId
     * @param searchContent
     * @param pagination
     * @return
     */
    @Override
    @Transactional(readOnly = true,propagation = Propagation.SUPPORTS)
    public List<Merchandise> search(String branchId, String searchContent, Pagination pagination) {

        SolrQuery solrQuery=new SolrQuery();
        // The text is used as the query itself, in Solr query syntax rather than as escaped
        // keywords: "*:*" matches everything, and a field expression such as name:x is honoured as
        // written.
        solrQuery.setQuery(searchContent);

        // Pagination goes to searchEntity with the query; only getList() is returned, so any total
        // count carried by the paged result is dropped here.
        return super.searchEntity(solrQuery,pagination).getList();
    }

    /**
     * @see MerchandiseMapper#deleteAll()
     */
    @Override
    public void deleteAll(){
        // Delegates to the base class with no query of its own, so it clears whatever the base
        // deleteAll removes from this server, not just one branch.
        super.deleteAll();
    }

    /**
     * 不实现
     *
     * @param branchId
     * @param searchContent
     * @param pagination
     * @return
     */
    @Override
    public List<Merchandise> searchWithStorage(String branchId, String searchContent, Pagination pagination) {
        throw new NotImplementedException();
    }

    /**
     * 全站商品搜索
     *
     * @param branchId
     * @param pagination
     * @return
     */
    @Override
    public List<Merchandise> getAllMerchandise(String branchId, Pagination pagination) {
        // "*:*" is Solr's match-all query, so the full catalogue comes back one page at a time
        // under the caller's Pagination.
        return search(branchId,"*:*",pagination);
    }

    /**
     * 不实现
     *
     * @param branchId
     * @param merchandise
     * @param pagination
     * @return
     */
    @Override
    public List<Merchandise> getMoreMerchandise(String branchId, Merchandise merchandise, Pagination pagination) {
        throw new NotImplementedException();
    }
}
