/*
 * Checks every database listed in a JSON config for liveness and, for live ones, for tablespaces
 * at or above 85 percent use, gathering all problems into one text report. The config is parsed
 * again on each monitor() call, so a new setDataBaseConf value applies at the next run. Each entry
 * has its own try block, so one failing database is reported and the loop goes on; an empty result
 * means no warnings.
 */
package com.garneno.common.monitor.impl;

import com.garneno.common.monitor.EasyMonitor;
import com.garneno.platform.util.SerializeUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataBaseMonitor implements EasyMonitor {
    private static final Logger log = LoggerFactory.getLogger(DataBaseMonitor.class);

    // 表空间使用率查询，按使用率降序
    private static final String SQL = "select t.* from (\n" +
            "              SELECT D.TABLESPACE_NAME,\n" +
            "                     SPACE \"SUM_SPACE(M)\",\n" +
            "                     BLOCKS SUM_BLOCKS,\n" +
            "                     SPACE-NVL(FREE_SPACE,0) \"USED_SPACE(M)\",\n" +
            "                     ROUND((1-NVL(FREE_SPACE,0)/SPACE)*100,2) \"USED_RATE(%)\",\n" +
            "                     FREE_SPACE \"FREE_SPACE(M)\"\n" +
            "                FROM (SELECT TABLESPACE_NAME,\n" +
            "                             ROUND(SUM(BYTES)/(1024*1024),2) SPACE,\n" +
            "                             SUM(BLOCKS) BLOCKS\n" +
            "                        FROM DBA_DATA_FILES\n" +
            "                      GROUP BY TABLESPACE_NAME) D,\n" +
            "                     (SELECT TABLESPACE_NAME,\n" +
            "                             ROUND(SUM(BYTES)/(1024*1024),2) FREE_SPACE\n" +
            "                        FROM DBA_FREE_SPACE\n" +
            "                       GROUP BY TABLESPACE_NAME) F\n" +
            "                WHERE  D.TABLESPACE_NAME = F.TABLESPACE_NAME(+)\n" +
            "              UNION ALL  --if have tempfile\n" +
            "               SELECT D.TABLESPACE_NAME,\n" +
            "                     SPACE \"SUM_SPACE(M)\",\n" +
            "                     BLOCKS SUM_BLOCKS,\n" +
            "                     NVL(USED_SPACE, 0) \"USED_SPACE(M)\",\n" +
            "                     ROUND(NVL(USED_SPACE, 0)/NVL(SPACE, 0) * 100, 2) \"USED_RATE(%)\",\n" +
            "                     NVL(D.SPACE, 0) - NVL(F.USED_SPACE, 0) \"FREE_SPACE(M)\"\n" +
            "                 FROM (SELECT TABLESPACE_NAME,\n" +
            "                            NVL(ROUND(SUM(BYTES)/(1024*1024), 2), 0) SPACE,\n" +
            "                            SUM(BLOCKS) BLOCKS\n" +
            "                       FROM DBA_TEMP_FILES\n" +
            "                      GROUP BY TABLESPACE_NAME) D,\n" +
            "                    (SELECT TABLESPACE,\n" +
            "                            NVL(ROUND(SUM(BLOCKS*8192)/(1024*1024), 2), 0) USED_SPACE\n" +
            "                       FROM V$SORT_USAGE\n" +
            "                     GROUP BY TABLESPACE) F\n" +
            "              WHERE  D.TABLESPACE_NAME = F.TABLESPACE(+)       \n" +
            "    ) t\n" +
            "  order by \"USED_RATE(%)\" desc";
    // 数据库配置信息
    private String dataBaseConf;

    /**
     * Entries follow input order in one StringBuilder: failure entries end in <br/>, and
     * tablespace hits end in a full-width comma.
     */
    @Override
    public String monitor() {
        // 解析JSON格式的配置数据
        DataBase[] dataBases = (DataBase[]) SerializeUtils.jsonToObj(this.dataBaseConf, DataBase[].class);
        // 信息内容
        StringBuilder warnings = new StringBuilder();
        // Parsing sits outside the per-database try, so anything it throws leaves monitor() with
        // no report.
        for (DataBase dataBase : dataBases) {
            try {
                // 检查数据库是否存活
                boolean isActivity = DataBaseMonitorUtil.isActivity(dataBase.getDriverClass(), dataBase.getUser(),
                        dataBase.getPassword(), dataBase.getJdbcUrl(), dataBase.getTimeout());
                if (!isActivity) {
                    warnings.append("[").append(dataBase.getJdbcUrl()).append("]");
                    warnings.append("[挂了]<br/>");
                    log.error("[" + dataBase.getJdbcUrl() + "][" + "挂了" + "]");
                } else {
                    Connection con = null;
                    PreparedStatement ps = null;
                    ResultSet rs = null;
                    // Errors from the query itself are reported like the other failures, so a
                    // query that cannot run never reads as nothing found.
                    try {
                        // Loading the driver class first lets drivers that register in a static
                        // initializer serve getConnection; a missing class lands in the catch
                        // below.
                        Class.forName(dataBase.getDriverClass());
                        con = DriverManager.getConnection(dataBase.getJdbcUrl(), dataBase.getUser(), dataBase.getPassword());
                        // The query unions data-file and temp-file tablespaces, highest use first.
                        // For data files the rate is (1 - free/total) * 100, so 1000 M total with
                        // 100 M free gives 90.00; the outer join keeps a tablespace with no free
                        // rows, and NVL makes its rate 100. Temp use counts each sort block as
                        // 8192 bytes.
                        ps = con.prepareStatement(SQL);
                        rs = ps.executeQuery();
                        while (rs.next()) {
                            // 使用率达到85%及以上时告警
                            if (rs.getFloat(5) >= 85) {
                                warnings.append(rs.getString(1)).append(" table space use ").
                                        append(rs.getFloat(5)).append("，");
                            }
                        }
                    } catch (Exception e) {
                        warnings.append("[").append(dataBase.getJdbcUrl()).append("]");
                        warnings.append("[").append(e.getMessage()).append("]<br/>");
                        log.error(e.getMessage(), e);
                    } finally {
                        // A close() that throws escapes to the outer catch, adding a second entry
                        // for the same URL.
                        if (rs != null) {
                            rs.close();
                        }
                        if (ps != null) {
                            ps.close();
                        }
                        if (con != null) {
                            con.close();
                        }
                    }
                }
            } catch (Exception e) {
                // Reports probe failures and close failures under the JDBC URL, in the same form
                // as the inner catch.
                warnings.append("[").append(dataBase.getJdbcUrl()).append("]");
                warnings.append("[").append(e.getMessage()).append("]<br/>");
                log.error("[" + dataBase.getJdbcUrl() + "][" + e.getMessage() + "]", e);
            }
        }
        return warnings.toString();
    }

    public String getDataBaseConf() {
        return dataBaseConf;
    }

    public void setDataBaseConf(String dataBaseConf) {
        this.dataBaseConf = dataBaseConf;
    }
}
