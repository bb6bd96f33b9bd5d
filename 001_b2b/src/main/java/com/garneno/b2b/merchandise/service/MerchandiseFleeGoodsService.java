package com.garneno.b2b.merchandise.service;

import com.garneno.b2b.merchandise.domain.MerchandiseFleeGoods;

import java.util.List;

/**
 * 滞销商品 Service
 */
public interface MerchandiseFleeGoodsService {

    /**
     * 获取所有滞销商品
     */
    public List<MerchandiseFleeGoods> getAllFleeGoodss();


    /**
     * 保存滞销商品(包括功效ID 以及 滞销商品规格ID)
     */
    public void saveFleedGoods(MerchandiseFleeGoods fleedGoods);

    /**
     * 根据ID获取滞销商品
     */
    public MerchandiseFleeGoods getFleeGoodsById(Integer goodsId);

    /**
     * 修改滞销商品
     */
    public void updateFleedGoods(MerchandiseFleeGoods fleedGoods);

    /**
     * 删除滞销商品
     */
    public void deleteFleedGood(Integer goodsId);
}
