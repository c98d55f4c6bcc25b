/*
 * Picks drawable placeholders for a resource from its type code and file extension. Both methods
 * test the BaseDataUtil type predicates in the same fixed order, so the first predicate that
 * matches decides the icon. The small variant lets a known file extension win over the type.
 */
package com.bralevo.shop.mobile.classroom.utils;

import com.bralevo.shop.mobile.yd.R;

public class TypeHelper {
    public static int getDefaultHolder(int type) {
        // Checks run top to bottom and stop at the first true predicate; a type matching none gets
        // default_avatar.
        return BaseDataUtil.isShiTi(type) ? R.drawable.icon_shiti :
                BaseDataUtil.isShiJuan(type) ? R.drawable.icon_shijuan
                        : BaseDataUtil.isShiPin(type) ? R.drawable.icon_shiping :
                        BaseDataUtil.isXueXiDan(type) ? R.drawable.icon_xuexidang :
                                BaseDataUtil.isKeJian(type) ? R.drawable.icon_kejian :
                                        BaseDataUtil.isJiaoAn(type) ? R.drawable.icon_jiaoan :
                                                R.drawable.default_avatar;

    }

    public static int getSmallDefaultHolder(int type, String externsion) {
        // Stays default_avatar when the extension is null or when no extension or type rule
        // matches.
        int resId = R.drawable.default_avatar;  // 未知文件
        if (externsion != null) {
            // Adds a leading dot so "pdf" and ".pdf" compare the same, for example "pdf" becomes
            // ".pdf" and maps to icon_pdf_.
            String _externsion = externsion.startsWith(".") ? externsion : ("." + externsion);
            // 音频
            if (IntentHelper.isAudio(externsion)) {
                resId = R.drawable.icon_music_;
            } else if (".pdf".equalsIgnoreCase(_externsion)) {
                // 文档
                resId = R.drawable.icon_pdf_;
            } else if (".doc".equalsIgnoreCase(_externsion) || ".docx".equalsIgnoreCase(_externsion) ) {
                resId = R.drawable.icon_word_;
            } else if (".zip".equalsIgnoreCase(_externsion) || ".rar".equalsIgnoreCase(_externsion) ) {
                resId = R.drawable.icon_html;
            } else {
                // Type-based small icons are used only when the extension matched none of the
                // audio, document or archive rules.
                if (BaseDataUtil.isShiTi(type)) {
                    resId = R.drawable.icon_shiti_small;
                } else if (BaseDataUtil.isShiJuan(type)) {
                    resId = R.drawable.icon_shijuan_small;
                } else if (BaseDataUtil.isShiPin(type)) {
                    resId = R.drawable.icon_shipin_small;
                } else if (BaseDataUtil.isXueXiDan(type)) {
                    resId = R.drawable.icon_xuexidan_small;
                } else if (BaseDataUtil.isKeJian(type)) {
                    resId = R.drawable.icon_kejian_small;
                } else if (BaseDataUtil.isJiaoAn(type)) {
                    resId = R.drawable.icon_jiaoan_small;
                }
            }

        }
        return resId;
    }
}
