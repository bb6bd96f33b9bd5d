/*
 * MyBatis mapper for NewproductItem rows keyed by newproductItemId. It offers single-row insert,
 * read, update and delete, plus one list query per customer, and each call runs under the
 * interface-level @Transactional.
 */
package com.garneno.b2b.purchase.dao;

import com.garneno.b2b.purchase.domain.NewproductItem;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
@Service("newproductItemMapper")
public interface NewproductItemMapper extends MybatisMapper {
    int deleteByPrimaryKey(Long newproductItemId);

    int insert(NewproductItem record);

    int insertSelective(NewproductItem record);

    NewproductItem selectByPrimaryKey(Long newproductItemId);

    int updateByPrimaryKeySelective(NewproductItem record);

    int updateByPrimaryKey(NewproductItem record);
    
    /**
     * Lists the new-product requests of one customer.
     */
    List <NewproductItem> listNewProduct(Long custId);
}
