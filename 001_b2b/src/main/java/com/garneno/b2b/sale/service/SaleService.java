/*
 * Contract for listing sale activities, implemented by SaleServiceImpl.
 */
package com.garneno.b2b.sale.service;

import com.garneno.b2b.sale.domain.SaleActivity;

import java.util.List;

public interface SaleService{

	List<SaleActivity> listActivity();
	
}
