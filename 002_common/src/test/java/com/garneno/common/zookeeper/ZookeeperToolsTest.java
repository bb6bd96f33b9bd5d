package com.garneno.common.zookeeper;

import static org.junit.Assert.*;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Against the ZooKeeper server that bin/services.sh starts (zookeeper.host1..3). */
public class ZookeeperToolsTest {

	// getZookeeperConnection() waits without end when no server answers
	@ClassRule
	public static Timeout timeout = Timeout.seconds(60);

	private static ZooKeeper zk;

	@BeforeClass
	public static void connect() throws Exception {
		zk = ZookeeperTools.getZookeeperConnection();
		assertTrue(zk.getState().isConnected());
	}

	@Test
	public void eachCreateModeReturnsItsPathAndDeleteRemovesIt() throws Exception {
		String base = "/zktools-test-" + System.nanoTime();
		assertEquals(base, ZookeeperTools.createNodeWithOpenAndPersistent(zk, base, "d"));
		String persistentSeq = ZookeeperTools.createNodeWithOpenAndPersistentSeq(zk, base + "/p-", "d");
		String ephemeral = ZookeeperTools.createNodeWithOpenAndEphemeral(zk, base + "/e", null);
		String ephemeralSeq = ZookeeperTools.createNodeWithOpenAndEphemeralSeq(zk, base + "/es-", "d");
		assertTrue(persistentSeq, persistentSeq.matches(base + "/p-\\d{10}"));
		assertEquals(base + "/e", ephemeral);
		assertTrue(ephemeralSeq, ephemeralSeq.matches(base + "/es-\\d{10}"));
		assertEquals(0, zk.exists(persistentSeq, false).getEphemeralOwner());
		assertEquals(zk.getSessionId(), zk.exists(ephemeral, false).getEphemeralOwner());
		assertEquals(zk.getSessionId(), zk.exists(ephemeralSeq, false).getEphemeralOwner());
		assertNull(ZookeeperTools.createNodeWithOpenAndPersistent(zk, base, "again"));

		assertFalse(ZookeeperTools.deleteNode(zk, base));
		for (String path : new String[] { persistentSeq, ephemeral, ephemeralSeq, base }) {
			assertTrue(path, ZookeeperTools.deleteNode(zk, path));
			assertNull(zk.exists(path, false));
		}
	}

	@Test
	public void mainDeletesTheChildrenOfTaskJob() throws Exception {
		for (String path : new String[] { "/task", "/task/job" }) {
			if (zk.exists(path, false) == null) {
				zk.create(path, null, ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT);
			}
		}
		ZookeeperTools.createNodeWithOpenAndPersistent(zk, "/task/job/job-a", "1");
		ZookeeperTools.createNodeWithOpenAndPersistentSeq(zk, "/task/job/job-", "2");
		ZookeeperTools.main(new String[0]);
		assertTrue(zk.getChildren("/task/job", false).isEmpty());
	}
}
