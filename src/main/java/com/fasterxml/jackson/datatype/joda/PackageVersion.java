/*
 * Exposes the Jackson Joda datatype module version as one constant that version() returns.
 */
package com.fasterxml.jackson.datatype.joda;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.Versioned;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class PackageVersion implements Versioned {
    /**
     * Parsed once at class load from the version text together with the group and artifact ids.
     */
    public final static Version VERSION = VersionUtil.parseVersion(
            "2.3.0-rc1", "com.fasterxml.jackson.datatype", "jackson-datatype-joda");

    @Override
    public Version version() {
        return VERSION;
    }

}
