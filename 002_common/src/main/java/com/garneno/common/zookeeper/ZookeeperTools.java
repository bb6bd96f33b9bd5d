package com.garneno.common.zookeeper;

import com.garneno.platform.util.ConfigUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.ACL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZookeeperTools {

    private static final Logger log = LoggerFactory.getLogger(ZookeeperTools.class);

    public static ZooKeeper zk;

    public static String host1 = ConfigUtils.ZOOKEEPER_HOST1;
    public static String host2 = ConfigUtils.ZOOKEEPER_HOST2;
    public static String host3 = ConfigUtils.ZOOKEEPER_HOST3;

    public static int sessionTimeout = ConfigUtils.ZOOKEEPER_TIMEOUT;

    public static String connectingHost;

    private static CountDownLatch latch = new CountDownLatch(1);

    /**
     * 轮询遍历，保持zk连接
     *
     * @return
     */
    public static ZooKeeper getZookeeperConnection() throws IOException {
        List<String> hostsList = null;
        boolean isFirst = true;
        Watcher watcher = null;
        // Loops until the shared static connection exists, or throws once every host has failed.
        // An existing connection is returned as is, even if its session has since expired.
        while (zk == null) {
            // The host list and the watcher are built once per call. They persist across retries
            // so that removed hosts stay removed.
            if (isFirst) {
                //为zookeeper集群时使用
                hostsList = new ArrayList<>();
                hostsList.add(host1);
                hostsList.add(host2);
                hostsList.add(host3);

                watcher = new Watcher() { // 监控所有被触发的事件
                    @Override
                    public void process(WatchedEvent event) {
                        try {
                            // Only SyncConnected releases the waiting caller. Disconnect and
                            // expiry events are logged nowhere and change nothing here.
                            if (event.getState() == Watcher.Event.KeeperState.SyncConnected) {
                                latch.countDown();
                                log.info("正在连接主机：" + connectingHost + "   已经触发了" + "事件！"
                                        + " type:" + event.getType() + "   state:" + event.getState() + "   path:" + event.getPath());
                            }
                        } catch (Exception e) {
                            log.info(e.getMessage());
                        }
                    }
                };

                isFirst = false;
                // 用countDownLatch去保证zooKeeper连接zookeeper服务器之前，watch进行监听；
                // 如果监听的watch因为连接不到zookeeper服务失败，countDownLatch等待超时后换下一台主机
            }

            if (hostsList == null || hostsList.size() <= 0) {
                throw new IOException("连接不到zookeeper服务：" + host1 + "," + host2 + "," + host3);
            }

            // 如果zookeeper没有连接上，则再次连接
            synchronized (ZookeeperTools.class) {
                if (zk == null) {
                    try {
                        // A fresh latch per attempt, because the previous one may already be at
                        // zero; reusing it would let await() return before this host has
                        // connected.
                        latch = new CountDownLatch(1); // 倒数一次
                        // Each attempt consumes one host from the list. Once all three are
                        // removed, the size check above throws.
                        connectingHost = hostsList.remove(0);
                        zk = getZookeeperConnection(connectingHost, sessionTimeout, watcher); // 根据zookeeper服务的不同，重新连接主机
                        // Waits at most sessionTimeout for the watcher to see SyncConnected; a host
                        // that does not connect in that time is closed and the next one is tried.
                        if (latch.await(sessionTimeout, TimeUnit.MILLISECONDS)) { // 保证zookeeper初始化之后开始其他操作
                            break;
                        }
                        closeZookeeper(zk);
                        zk = null;
                    } catch (InterruptedException e) {
                        log.info(e.getMessage());
                        // Closing and clearing zk makes the outer loop try the next host in the list.
                        closeZookeeper(zk);
                        zk = null;
                    } catch (IOException e) {
                        log.info(e.getMessage());
                        zk = null;
                    }
                }
            }
        }

        // zookeeper创建连接成功后，返回zookeeper连接
        return zk;
    }

    /**
     * Returns the path the server actually created, which for sequential modes carries the
     * appended counter. Returns null if the client is null or the create fails; failures are
     * logged, not thrown.
     */
    public static String createNode(ZooKeeper zookeeper, String path,
                                    String data, List<ACL> acl, CreateMode createMode) {
        String returnPath = null;
        if (zookeeper != null) {
            try {
                // Null data is passed through as a null byte array. Otherwise the platform default
                // charset is used.
                byte[] bytes = data == null ? null : data.getBytes();
                returnPath = zookeeper.create(path, bytes, acl, createMode);
            } catch (KeeperException e1) {
                log.error("error: " + e1);
            } catch (InterruptedException e1) {
                log.error("error: " + e1);
            }
        }
        return returnPath;

    }

    /**
     * 创建有序节点；并返回节点名
     *
     * @param zookeeper
     * @param path
     * @param data
     * @return
     */
    public static String createNodeWithOpenAndEphemeralSeq(ZooKeeper zookeeper,
                                                           String path, String data) {
        // OPEN_ACL_UNSAFE gives every client full permissions on the node.
        return createNode(zookeeper, path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE,
                CreateMode.EPHEMERAL_SEQUENTIAL);
    }

    /**
     * 创建临时节点；并返回节点名
     *
     * @param zookeeper
     * @param path
     * @param data
     * @return
     */
    public static String createNodeWithOpenAndEphemeral(ZooKeeper zookeeper,
                                                        String path, String data) {
        return createNode(zookeeper, path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE,
                CreateMode.EPHEMERAL);
    }

    /**
     * 创建持久化有序节点
     *
     * @param zookeeper
     * @param path
     * @param data
     * @return
     */
    public static String createNodeWithOpenAndPersistentSeq(ZooKeeper zookeeper,
                                                            String path, String data) {
        return createNode(zookeeper, path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE,
                CreateMode.PERSISTENT_SEQUENTIAL);
    }

    /**
     * 创建持久化节点
     *
     * @param zookeeper
     * @param path
     * @param data
     * @return
     */
    public static String createNodeWithOpenAndPersistent(ZooKeeper zookeeper,
                                                         String path, String data) {
        return createNode(zookeeper, path, data, ZooDefs.Ids.OPEN_ACL_UNSAFE,
                CreateMode.PERSISTENT);
    }

    /**
     * 创建一个与服务器的连接
     */
    public static ZooKeeper getZookeeperConnection(String connectString, int sessionTimeout, Watcher watcher) throws IOException {
        return new ZooKeeper(connectString, sessionTimeout, watcher);
    }

    /**
     * @param zookeeper
     * @param path
     * @param version
     */
    public static boolean deleteNode(ZooKeeper zookeeper, String path, int version) {
        boolean deleted = false;
        if (zookeeper != null) {
            try {
                zookeeper.delete(path, version);
                deleted = true;
            } catch (InterruptedException e) {
                log.info(e.getMessage());
            } catch (KeeperException e) {
                log.info(e.getMessage());
            }
        }
        return deleted;
    }

    /**
     * 删除节点
     * @return true 删除成功, false 删除失败
     */
    public static boolean deleteNode(ZooKeeper zookeeper, String path) {
        // Version -1 deletes whatever the current version is.
        return deleteNode(zookeeper, path, -1);
    }

    /**
     * 关闭连接
     */
    public static void closeZookeeper() {
        // Closes the shared connection and clears the field, so the next
        // getZookeeperConnection() call connects again.
        closeZookeeper(zk);
        zk = null;
    }

    /**
     * 关闭连接
     */
    public static void closeZookeeper(ZooKeeper zookeeper) {
        if (zookeeper != null) {
            try {
                zookeeper.close();
            } catch (InterruptedException e) {
                log.info(e.getMessage());
            }
        }
    }

    public static void main(String[] args) throws IOException {
        ZooKeeper zooKeeper = getZookeeperConnection();
        try {
            List<String> childList = zooKeeper.getChildren("/task/job", null);
            for (String child : childList) {
                // The delete is not recursive, so a child that has children of its own throws and
                // stops the loop.
                zooKeeper.delete("/task/job/" + child, -1);
            }
        } catch (KeeperException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
