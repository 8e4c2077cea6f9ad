/*
 * Holds the slf4j marker that tags log lines written while the mod initializes.
 */
package cn.ixrenix.firecrafting.common.util;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class LoggerMarkers {
    /**
     * 模组初始化阶段的日志
     */
    public static final Marker MOD_INITIALIZATION = MarkerFactory.getMarker("MOD_INITIALIZATION");
}
