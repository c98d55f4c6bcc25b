/*
 * Wraps a RAR file and hands extraction to junrar's Junrar.extract once the destination directory
 * exists. junrar's RarException is rethrown as IOException, so callers deal with one checked
 * exception type.
 */
package com.bralevo.shop.mobile.classroom.activity.junrar;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 一个本地的 RAR 压缩包。读取和解压交给 com.github.junrar（支持 RAR4 格式）。
 */
public class Archive {
    private final File file;

    public Archive(File file) {
        this.file = file;
    }

    /**
     * 把压缩包中的全部文件按原目录结构解压到 destDir（不会写到 destDir 之外），返回解出的文件。
     * 不是 RAR、已损坏或加密的压缩包抛出 IOException
     */
    public List<File> extractTo(File destDir) throws IOException {
        // mkdirs returning false while the directory is still missing means it could not be
        // created, so extraction is never attempted.
        if (!destDir.exists() && !destDir.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        try {
            return Junrar.extract(file, destDir);
        } catch (RarException e) {
            throw new IOException(e);
        }
    }
}
