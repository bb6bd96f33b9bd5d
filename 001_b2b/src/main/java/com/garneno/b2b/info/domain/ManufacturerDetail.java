/*
 * Has no fields besides serialVersionUID, so instances carry no data.
 */
package com.garneno.b2b.info.domain;

import java.io.Serializable;

/**
 * 厂家主推专题的商品
 */
public class ManufacturerDetail implements Serializable {

	private static final long serialVersionUID = 1L;
}
