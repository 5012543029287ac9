/*
 * Hands out loggers from a private log4j repository whose root accepts every level, apart from the
 * application's own log4j setup; init loads sdk_log.properties from the classpath root into it and
 * must run before that configuration applies.
 */
package com.tencent.cloudpay.utils;

import java.net.URL;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.spi.RootLogger;

public class LogFactory {
    private static LoggerRepository loggerRepository = new Hierarchy(new RootLogger(Level.ALL));
    private static URL logFile = LogFactory.class.getResource("/sdk_log.properties");

    public static void init() {
        PropertyConfigurator propertyConfigurator = new PropertyConfigurator();
        propertyConfigurator.doConfigure(logFile, loggerRepository);
    }
    public static Logger getLogger(Class clazz) {
        return loggerRepository.getLogger(clazz.getName());
    }

    /**
     * The named logger HttpUtils uses.
     */
    public static Logger getLogger() {
        return loggerRepository.getLogger("cpaySdk");
    }
}
