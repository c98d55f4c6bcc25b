/*
 * Defines what an archive volume provides: read-only access to its content, its length, and the
 * Archive it belongs to.
 */
package com.bralevo.shop.mobile.classroom.activity;

import com.bralevo.shop.mobile.classroom.activity.junrar.Archive;
import com.bralevo.shop.mobile.classroom.activity.junrar.io.IReadOnlyAccess;

import java.io.IOException;

/**
 * The interface for access to archive volume
 */
public interface Volume {
    public IReadOnlyAccess getReadOnlyAccess() throws IOException;

    long getLength();

    Archive getArchive();
}
