package com.eltara.mhdsystemkit.sytemUtil.functionutil;

import java.io.File;

public class FileUtil {
    /** Size in bytes of the file at path; 0 when there is none. */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }
}
