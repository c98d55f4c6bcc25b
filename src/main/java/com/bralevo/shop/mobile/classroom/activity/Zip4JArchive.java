/*
 * Extracts every entry of a zip archive into a directory with zip4j, optionally using a password,
 * and reports success as a boolean; the two nested classes only hold status codes and key names.
 */
package com.bralevo.shop.mobile.classroom.activity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

public class Zip4JArchive {

    public static class CompressStatus {
        public static final int START = 0;
        public static final int HANDLING = 1;
        public static final int COMPLETED = 2;
        public static final int ERROR = 3;
    }

    public static class CompressKeys {
        public static final String ERROR = "ERROR";
        public static final String PERCENT = "PERCENT";
    }

    public static boolean unzip(File zipFile, File outputDir, final String password) {
        // A null password gives zip4j no password; only ZipException is caught and turned into
        // false.
        ZipFile zip = new ZipFile(zipFile, password == null ? null : password.toCharArray());
        try {
            zip.extractAll(outputDir.getAbsolutePath());
            return true;
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        }
    }


}
