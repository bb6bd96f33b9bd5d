package com.garneno.common;

import com.garneno.common.asim.IM;
import com.garneno.common.asim.Msg;

public class start {

	public static void main(String[] args) {
		IM im =new IM();
		im.Init("im.example", "IM_USER", "IM_PASSWORD", 7001);
		Msg msg=new Msg();
		msg.SetBody("数据库连接错误");
		im.SendMsg(msg, "demo_receiver");

		

	}

}
