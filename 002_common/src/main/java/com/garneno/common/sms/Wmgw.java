package com.garneno.common.sms;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * WMGW服务(WMGW Web Service 定义) <p>
 *<b>
 *	API接口分开发接口和管理接口两种：<br>  
 *	SP可用开发接口进行发送短信、取应答状态报告、取上行短信等操作。<br>
 *	SP也可用管理接口进行管理该企业下的员工和余额操作。<br>
 *</b>
 */
public interface Wmgw extends Service {
    /**
     * JAX-RPC service that hands out WmgwSoap ports, either at the default address or at a given
     * URL.
     */
    public String getwmgwSoapAddress();

    public WmgwSoap getwmgwSoap() throws ServiceException;

    public WmgwSoap getwmgwSoap(URL portAddress) throws ServiceException;
}
