/*
 * Passes a Msg with a fixed body to receiver "demo_receiver" through an IM initialized with
 * ConfigUtils.IM_HOST and port 7001.
 */
package com.garneno.common;

import com.garneno.common.asim.IM;
import com.garneno.common.asim.Msg;
import com.garneno.platform.util.ConfigUtils;

public class start {

	public static void main(String[] args) {
		IM im =new IM();
		im.Init(ConfigUtils.IM_HOST, "IM_USER", "IM_PASSWORD", 7001);
		Msg msg=new Msg();
		msg.SetBody("数据库连接错误");
		im.SendMsg(msg, "demo_receiver");

		

	}

}
