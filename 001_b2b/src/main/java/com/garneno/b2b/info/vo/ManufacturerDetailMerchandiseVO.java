/*
 * A Merchandise subtype returned by the topic merchandise query; it adds no fields of its own.
 */
package com.garneno.b2b.info.vo;

import com.garneno.b2b.merchandise.domain.Merchandise;

/** 
 * @Description: 厂商商通类
 */
public class ManufacturerDetailMerchandiseVO extends Merchandise {

	private static final long serialVersionUID = 1L;
}
