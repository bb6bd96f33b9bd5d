package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.ManufacturerTopic;
import com.garneno.b2b.info.vo.ManufacturerTopicPageVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Provides data access for ManufacturerTopic records and is registered as a Spring bean named
 * manufacturerTopicMapper, marked transactional, extending MybatisMapper. It offers primary-key
 * delete, insert, select and update keyed by a Long id. listManufacturerTopic returns topics for a
 * ManufacturerTopicPageVO query, and countManufacturerTopic counts topics matching a
 * ManufacturerTopic, giving a list and its total.
 */
@Repository
@Transactional
@Service("manufacturerTopicMapper")
public interface ManufacturerTopicMapper extends MybatisMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ManufacturerTopic record);

    int insertSelective(ManufacturerTopic record);

    ManufacturerTopic selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ManufacturerTopic record);

    int updateByPrimaryKey(ManufacturerTopic record);

    /**
     * listManufacturerTopic:(厂家主推列表). <br/>
     */
    List<ManufacturerTopic> listManufacturerTopic(ManufacturerTopicPageVO manufacturerTopicPageVO);

    /**
     * countManufacturerTopic:(厂家主推总数). <br/>
     */
    int countManufacturerTopic(ManufacturerTopic manufacturerTopic);

}
