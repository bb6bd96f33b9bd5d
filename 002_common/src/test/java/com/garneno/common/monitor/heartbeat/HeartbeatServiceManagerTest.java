/*
 * Checks that HeartbeatServiceManager forwards beat, start and simpleHeartbeat to its service only
 * after setEnable(true). It also checks that HeartbeatStartConfigFactory builds an instance id
 * from the process id when none is set.
 */
package com.garneno.common.monitor.heartbeat;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.garneno.common.monitor.heartbeat.domain.AppHeartbeatStart;
import com.garneno.common.monitor.heartbeat.domain.BeatFrame;
import com.garneno.common.monitor.heartbeat.domain.SimpleHeartbeatConfig;
import com.garneno.common.monitor.heartbeat.service.HeartbeatService;

public class HeartbeatServiceManagerTest {

	@Test
	public void forwardsOnlyWhenEnabled() {
		List<Object> calls = new ArrayList<Object>();
		// A dynamic proxy records each method name with its first argument, and answers "job-1"
		// only for simpleHeartbeat.
		HeartbeatService service = (HeartbeatService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HeartbeatService.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					calls.add(args[0]);
					return "simpleHeartbeat".equals(method.getName()) ? "job-1" : null;
				});
		HeartbeatServiceManager manager = new HeartbeatServiceManager();
		manager.setHeartbeatService(service);
		BeatFrame frame = new BeatFrame();
		AppHeartbeatStart start = new AppHeartbeatStart();
		SimpleHeartbeatConfig config = new SimpleHeartbeatConfig();

		manager.beat(frame);
		manager.start(start);
		assertNull(manager.simpleHeartbeat(config));
		assertTrue(calls.isEmpty());

		manager.setEnable(true);
		manager.beat(frame);
		manager.start(start);
		assertEquals("job-1", manager.simpleHeartbeat(config));
		// The manager's start reaches the service as appStart, and calls arrive in the order they
		// were made.
		assertEquals(List.of("beat", frame, "appStart", start, "simpleHeartbeat", config), calls);
	}

	@Test
	public void startConfigGetsAnInstanceIdWhenNoneIsGiven() throws Exception {
		HeartbeatStartConfigFactory factory = new HeartbeatStartConfigFactory();
		factory.setSchemaName("b2b");
		factory.afterPropertiesSet();
		AppHeartbeatStart made = factory.getObject();
		assertEquals("b2b", made.getSchemaName());
		// The generated id is the pid, a colon, then at least eight word characters.
		assertTrue(made.getInstanceId(), made.getInstanceId().matches(ProcessHandle.current().pid() + ":\\w{8,}"));
		factory.afterPropertiesSet();
		// A second afterPropertiesSet must keep the generated id instead of making a new one.
		assertEquals(made.getInstanceId(), factory.getObject().getInstanceId());

		// An explicit instance id replaces the generated one.
		factory.setInstanceId("node-7");
		factory.afterPropertiesSet();
		assertEquals("node-7", factory.getObject().getInstanceId());
	}
}
