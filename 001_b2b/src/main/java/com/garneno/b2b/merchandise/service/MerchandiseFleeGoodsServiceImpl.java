/*
 * Stores, reads, updates and deletes unsalable goods records using two mappers. Saving writes the
 * goods record through the main mapper, then builds a companion ids record that points back to it
 * and saves that through the second mapper. Every other operation passes straight through to the
 * main mapper. Nothing here groups the two saves into one unit, so a failure in the second save
 * leaves the goods record without its ids row.
 */
package com.garneno.b2b.merchandise.service;

import com.garneno.b2b.merchandise.dao.MerchandiseFleeGoodsIdsMapper;
import com.garneno.b2b.merchandise.dao.MerchandiseFleeGoodsMapper;
import com.garneno.b2b.merchandise.domain.MerchandiseFleeGoods;
import com.garneno.b2b.merchandise.domain.MerchandiseFleegoodsIds;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("fleeGoodsService")
public class MerchandiseFleeGoodsServiceImpl implements MerchandiseFleeGoodsService {

    @Autowired
    private MerchandiseFleeGoodsMapper fleeGoodsDao;

    @Autowired
    private MerchandiseFleeGoodsIdsMapper fleeGoodsDaoIds;

    /**
     * 保存滞销商品(包括功效ID 以及 滞销商品规格ID)
     *
     * @param fleedGoods
     */
    @Override
    public void saveFleedGoods(MerchandiseFleeGoods fleedGoods) {
        //保存滞销品
        fleeGoodsDao.saveFleedGoods(fleedGoods);

        //保存功效ID关于滞销品的表
        MerchandiseFleegoodsIds ids = new MerchandiseFleegoodsIds();
        // The link row reads the goods id from the same object after the first save, so that id
        // must already be set on the object by this point.
        ids.setFleegoods_id(fleedGoods.getMerchandise_fleegoods_id());
        // Both id_number and id_type are fixed at 1 for every saved goods record; the caller's
        // object has no say in them.
        ids.setId_number(1);
        ids.setId_type(1);
        fleeGoodsDaoIds.saveFleedGoodsIds(ids);
    }

    @Override
    public MerchandiseFleeGoods getFleeGoodsById(Integer goodsId) {
        return fleeGoodsDao.getFleeGoodsById(goodsId);
    }

    @Override
    public void updateFleedGoods(MerchandiseFleeGoods fleedGoods) {
        fleeGoodsDao.updateFleedGoods(fleedGoods);
    }

    @Override
    public void deleteFleedGood(Integer goodsId) {
        fleeGoodsDao.deleteFleedGood(goodsId);
    }

    /**
     * 获取所有滞销商品
     */
    @Override
    public List<MerchandiseFleeGoods> getAllFleeGoodss() {
        return fleeGoodsDao.getAllFleeGoodss();
    }
}
