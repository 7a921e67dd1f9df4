// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler (Firebase Remote Config, not
// served here): the charset that byte-array values are encoded with.
package com.google.firebase.remoteconfig.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ConfigGetParameterHandler {
    public static final Charset FRC_BYTE_ARRAY_ENCODING = StandardCharsets.UTF_8;

    private ConfigGetParameterHandler() {
    }
}
