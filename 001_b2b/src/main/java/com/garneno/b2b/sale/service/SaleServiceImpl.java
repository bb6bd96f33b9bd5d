/*
 * Spring bean registered under the name "SaleService" that answers listActivity by returning the
 * mapper's findAll result directly, with no filtering or copying.
 */
package com.garneno.b2b.sale.service;

import com.garneno.b2b.sale.dao.SaleActivityMapper;
import com.garneno.b2b.sale.domain.SaleActivity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "SaleService")
public class SaleServiceImpl implements SaleService{

	@Autowired
	private SaleActivityMapper saleActivityMapper;
	
	@Override
	public List<SaleActivity> listActivity() {
		return saleActivityMapper.findAll();
	}

}
