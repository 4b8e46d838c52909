package properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the agent's properties from the dynatrace.properties resource on the class path; without
 * one, app start is monitored with no app id and debug logging off.
 */
public final class PropertiesLoader {
    private PropertiesLoader() {
    }

    public static RuntimeProperties load() {
        Properties properties = new Properties();
        try (InputStream in = PropertiesLoader.class.getClassLoader().getResourceAsStream("dynatrace.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            properties.clear();
        }
        return new RuntimeProperties(properties.getProperty("appId"),
                Boolean.parseBoolean(properties.getProperty("debugLogging", "false")),
                Boolean.parseBoolean(properties.getProperty("appStartEnabled", "true")));
    }
}
