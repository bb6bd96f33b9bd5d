/*
 * Tests ZookeeperTools against the ZooKeeper servers named by its host1 to host3 fields. One
 * connection made in @BeforeClass is shared by the node tests. connect makes separate connections
 * with swapped hosts and a 2000 ms session timeout, then restores the static fields. The tests
 * cover each create mode, delete, main clearing /task/job, passing over a host that does not
 * answer, and failing when none answers.
 */
package com.garneno.common.zookeeper;

import static org.junit.Assert.*;

import java.io.IOException;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** Against the ZooKeeper server that bin/services.sh starts (zookeeper.host1..3). */
public class ZookeeperToolsTest {

	// getZookeeperConnection() waits zookeeper.timeout for each host that does not answer
	@ClassRule
	public static Timeout timeout = Timeout.seconds(60);

	private static ZooKeeper zk;

	/**
	 * Port 1 on loopback, used as a host that is expected not to answer.
	 */
	private static final String DOWN = "127.0.0.1:1";

	/** Connects afresh to the given hosts, leaving the shared connection and hosts as they were. */
	private static ZooKeeper connect(String host1, String host2, String host3) throws IOException {
		String[] hosts = { ZookeeperTools.host1, ZookeeperTools.host2, ZookeeperTools.host3 };
		int timeout = ZookeeperTools.sessionTimeout;
		ZookeeperTools.sessionTimeout = 2000;
		// zk is nulled before the call and, like the hosts and timeout, set back afterwards, so
		// later tests see the shared connection and the original settings.
		ZookeeperTools.zk = null;
		ZookeeperTools.host1 = host1;
		ZookeeperTools.host2 = host2;
		ZookeeperTools.host3 = host3;
		// finally restores the fields even when the call throws, as in noHostAnsweringThrows.
		try {
			return ZookeeperTools.getZookeeperConnection();
		} finally {
			ZookeeperTools.zk = zk;
			ZookeeperTools.sessionTimeout = timeout;
			ZookeeperTools.host1 = hosts[0];
			ZookeeperTools.host2 = hosts[1];
			ZookeeperTools.host3 = hosts[2];
		}
	}

	@BeforeClass
	public static void connect() throws Exception {
		zk = ZookeeperTools.getZookeeperConnection();
		assertTrue(zk.getState().isConnected());
	}

	@Test
	public void eachCreateModeReturnsItsPathAndDeleteRemovesIt() throws Exception {
		// The nanoTime suffix keeps base distinct between runs, so nodes left over from an earlier
		// run do not collide.
		String base = "/zktools-test-" + System.nanoTime();
		assertEquals(base, ZookeeperTools.createNodeWithOpenAndPersistent(zk, base, "d"));
		String persistentSeq = ZookeeperTools.createNodeWithOpenAndPersistentSeq(zk, base + "/p-", "d");
		String ephemeral = ZookeeperTools.createNodeWithOpenAndEphemeral(zk, base + "/e", null);
		String ephemeralSeq = ZookeeperTools.createNodeWithOpenAndEphemeralSeq(zk, base + "/es-", "d");
		// ZooKeeper appends a ten-digit counter to sequential node names.
		assertTrue(persistentSeq, persistentSeq.matches(base + "/p-\\d{10}"));
		assertEquals(base + "/e", ephemeral);
		assertTrue(ephemeralSeq, ephemeralSeq.matches(base + "/es-\\d{10}"));
		// A persistent node has ephemeral owner 0; an ephemeral node carries the creating
		// session's id.
		assertEquals(0, zk.exists(persistentSeq, false).getEphemeralOwner());
		assertEquals(zk.getSessionId(), zk.exists(ephemeral, false).getEphemeralOwner());
		assertEquals(zk.getSessionId(), zk.exists(ephemeralSeq, false).getEphemeralOwner());
		// Creating an existing path returns null instead of throwing.
		assertNull(ZookeeperTools.createNodeWithOpenAndPersistent(zk, base, "again"));

		// Deleting base fails while it still has children, so the loop deletes the children first.
		assertFalse(ZookeeperTools.deleteNode(zk, base));
		for (String path : new String[] { persistentSeq, ephemeral, ephemeralSeq, base }) {
			assertTrue(path, ZookeeperTools.deleteNode(zk, path));
			assertNull(zk.exists(path, false));
		}
	}

	@Test
	public void mainDeletesTheChildrenOfTaskJob() throws Exception {
		// Creates /task and /task/job if they are missing, because creating job-a needs its
		// parents.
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

	@Test(timeout = 15000)
	public void aHostThatDoesNotAnswerIsPassedOver() throws Exception {
		ZooKeeper next = connect(DOWN, ZookeeperTools.host2, DOWN);
		assertTrue(next.getState().isConnected());
		next.close();
	}

	@Test(timeout = 20000)
	public void noHostAnsweringThrows() {
		try {
			connect(DOWN, DOWN, DOWN);
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(DOWN));
		}
	}
}
