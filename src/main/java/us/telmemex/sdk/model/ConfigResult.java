/*
 * Pairs a fetched configuration with the Date that comes with it.
 */
package us.telmemex.sdk.model;

import java.util.Date;

public final class ConfigResult {

    public final AdConfig config;
    public final Date time;

    public ConfigResult(AdConfig config, Date time) {
        this.config = config;
        this.time = time;
    }
}
