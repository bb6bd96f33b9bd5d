package com.garneno.b2b.info.dao;

import com.garneno.b2b.info.domain.ManufacturerDetail;
import com.garneno.b2b.info.vo.ManufacturerDetailMerchandiseVO;
import com.garneno.common.dao.mybatis.MybatisMapper;

import java.util.List;

/**
 * Provides data access for ManufacturerDetail records, extending MybatisMapper, with primary-key
 * delete, insert, select and update keyed by a Long id. selectMerchandiseByTopicId takes a main
 * topic id and returns ManufacturerDetailMerchandiseVO rows describing the merchandise under that
 * topic's sub-topics.
 */
public interface ManufacturerDetailMapper extends MybatisMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ManufacturerDetail record);

    int insertSelective(ManufacturerDetail record);

    ManufacturerDetail selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ManufacturerDetail record);

    int updateByPrimaryKey(ManufacturerDetail record);

    /**
     * selectMerchandiseByTopicId:(根据厂家主推专题ID 查询子专题商品信息). <br/>
     *
     * @param topicId  主专题ID
     */
    List<ManufacturerDetailMerchandiseVO> selectMerchandiseByTopicId(Long topicId);
}
