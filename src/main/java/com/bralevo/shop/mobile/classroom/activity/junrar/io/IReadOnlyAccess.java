package com.bralevo.shop.mobile.classroom.activity.junrar.io;

/**
 * 对一个压缩分卷(Volume)的只读访问。
 * 分卷的读取和解码由 com.github.junrar 完成（见 junrar.Archive），这里只是 Volume 所声明的访问类型。
 */
public interface IReadOnlyAccess {
}
