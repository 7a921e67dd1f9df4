/*
 * Holds two unrelated static helpers. isAndroid probes once for an Android platform class and
 * caches the answer. escapeBytes renders a byte sequence as printable text with backslash escapes,
 * reading the length through zzb() and each byte through zza(i).
 */
package org.minidns.util;

import com.google.android.gms.internal.measurement.zzii;

public final class PlatformDetection {

    /**
     * Null until the first isAndroid call, then holds the cached result for every later call.
     */
    public static Boolean android;

    public static boolean isAndroid() {
        Boolean bool = android;
        if (bool == null) {
            // There is no locking, so concurrent first calls may each probe, but they store the
            // same answer.
            try {
                Class.forName("android.Manifest");
                bool = Boolean.TRUE;
            } catch (Exception e) {
                // Any Exception, including ClassNotFoundException, counts as not running on
                // Android.
                bool = Boolean.FALSE;
            }
            android = bool;
        }
        return bool.booleanValue();
    }

    public static String escapeBytes(zzii bytes) {
        // Capacity equals the byte count; escapes make the result longer, and the builder grows as
        // needed.
        StringBuilder sb = new StringBuilder(bytes.zzb());
        for (int i = 0; i < bytes.zzb(); i++) {
            byte value = bytes.zza(i);
            // Bytes 34, 39 and 92 become a backslash followed by that same character. Bytes 7 to
            // 13 get their named letter escapes.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so values from 128 up arrive negative and take
                                // the octal path, together with control bytes and 127.
                                if (value < 32 || value > 126) {
                                    // Non-printable bytes are written as a three-digit octal escape
                                    sb.append('\\');
                                    // Masking after each shift keeps only the low byte's bits
                                    // despite sign extension. For example, byte -1 gives \377 and
                                    // byte 27 gives \033.
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    // Values 32 to 126 are copied as the same character.
                                    sb.append((char) value);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

}
