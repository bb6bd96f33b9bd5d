/*
 * Answers merchandise queries by asking SolrServerFactory for a client bound to the branch id and
 * to Merchandise.class, casting it to MerchandiseMapper, and delegating the call to it. No client
 * is kept between calls, so every method looks its client up again and behaves according to
 * whatever client the factory returns for that branch.
 */
package com.garneno.b2b.merchandise.service;

import com.garneno.b2b.merchandise.dao.MerchandiseMapper;
import com.garneno.b2b.merchandise.domain.Merchandise;
import com.garneno.common.pagination.Pagination;
import com.garneno.common.solr.SolrServerFactory;

import java.util.List;

import org.apache.commons.lang.NotImplementedException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchandiseService")
public class MerchandiseServiceImpl implements MerchandiseService {
    @Autowired
    SolrServerFactory solrServerFactory;

    @Override
    public List<Merchandise> getAllMerchandise(String branchId, Pagination pagination) {
        // The cast only holds if the factory returns a MerchandiseMapper for Merchandise.class;
        // any other client type fails here with a ClassCastException before any query runs.
        MerchandiseMapper merchandiseMapper=(MerchandiseMapper) solrServerFactory.getSolrClient(branchId,Merchandise.class);
        return merchandiseMapper.getAllMerchandise(branchId,pagination);
    }

    @Override
    public List<Merchandise> search(String branchId, String searchContent, Pagination pagination) {
        MerchandiseMapper merchandiseMapper=(MerchandiseMapper) solrServerFactory.getSolrClient(branchId,Merchandise.class);
        // searchContent is forwarded untouched; the mapper treats it as a raw Solr query string.
        return merchandiseMapper.search(branchId,searchContent,pagination);
    }

    @Override
    public void deleteAll(String branchId) {
        MerchandiseMapper merchandiseMapper=(MerchandiseMapper) solrServerFactory.getSolrClient(branchId,Merchandise.class);
        // The mapper's deleteAll takes no branch argument, so the branch reaches the delete only
        // through the client chosen above.
        merchandiseMapper.deleteAll();
    }

    /*
    不实现
     */
    @Override
    public List<Merchandise> getMoreMerchandise(String branchId, Merchandise merchandise) {
        throw new NotImplementedException();
    }
}
