/*
 * Builds and queries a tree of MuLuInfo directory entries, where each entry's parent id (getFuId)
 * points to another entry's own id (getXueXiDanMuLuId) and getShunXu gives its order. The
 * getMuLuInfo filters, getRootMulu and getFatherFileBean are linear scans that return the first
 * match or all matches, and null or an empty list when nothing matches. generateView uses the
 * order filter to walk down the tree recursively, and generateMulu renders one entry as a
 * LinearLayout of its name and first attachment.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.FuJianInfo;
import com.bralevo.shop.mobile.classroom.domain.MuLuInfo;
import com.bralevo.shop.mobile.classroom.utils.treeadapter.bean.FileBean;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdapterUtil {
    private static final String TAG = NativeAdapterUtil.class.getSimpleName();

    /**
     * 按顺序和父id筛选目录
     * @param muLuInfos
     * @return
     */
    public static List<MuLuInfo> getMuLuInfo(List<MuLuInfo> muLuInfos, int shunxu, String XueXiDanMuLuId) {
        int count = 0;
        List<MuLuInfo> list = new ArrayList<>();
        for (MuLuInfo info : muLuInfos) {
            // A null parent id matches on order alone; otherwise both parent id and order must
            // match; entries without a parent id do not match here.
            if (XueXiDanMuLuId != null) {
                if (XueXiDanMuLuId.equals(info.getFuId()) && info.getShunXu() == shunxu) {
                    list.add(info);
                }
            } else {
                if (info.getShunXu() == shunxu) {
                    list.add(info);
                }
            }
            count++;
        }
        return list;
    }

    /**
     * Returns every entry whose parent id equals XueXiDanMuLuId, in input order and whatever its
     * order number. A null id or a null parent id never matches, so a null id gives an empty list.
     */
    public static List<MuLuInfo> getMuLuInfo(List<MuLuInfo> muLuInfos, String XueXiDanMuLuId) {
        List<MuLuInfo> list = new ArrayList<>();
        for (MuLuInfo info : muLuInfos) {
            if (XueXiDanMuLuId != null && info.getFuId() != null) {
                if (info.getFuId().equals(XueXiDanMuLuId)) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * 获取一级目录
     * @param muLuInfos
     * @return
     */
    public static MuLuInfo getRootMulu(List<MuLuInfo> muLuInfos) {
        // Returns the first entry whose parent id is null or empty, so when there are several such
        // entries the list order decides; returns null if there are none.
        for (MuLuInfo info : muLuInfos) {
            if (info.getFuId() == null || info.getFuId().equals("")) {
                return info;
            }
        }
        return null;
    }


    /**
     * 目录 father查询
     *
     * @param datas
     * @param fuId
     */
    public static FileBean getFatherFileBean(List<FileBean> datas, String fuId) {
        // Skips beans whose info is not a MuLuInfo and returns the first one whose parent id
        // equals fuId; a null fuId never matches and gives null.
        for (FileBean data : datas) {
            if (!(data.getInfo() instanceof MuLuInfo)) {
                continue;
            }
            MuLuInfo info = (MuLuInfo) data.getInfo();
            if (info.getFuId() != null && info.getFuId().equals(fuId)) {
                return data;
            }
        }

        return null;
    }

    /**
     * 生成正确顺序的列表
     * @param muLuInfos
     * @return
     */
    public static ViewGroup generateView(Context context,
                                         List<MuLuInfo> muLuInfos,
                                         String rootFatherId) {
        LinearLayout contaner = new LinearLayout(context);

        // i stays 0, so only entries with order 0 are considered and this check only requires a
        // non-empty list. Each call adds the first order-0 entry under rootFatherId, then a nested
        // container built for that entry's id, and stops when no child matches. Example: A (parent
        // r, order 0, id a) and B (parent a, order 0) make generateView(r) give [A, [B, []]].
        int i = 0;
        if (i < muLuInfos.size()) {
            List<MuLuInfo> rootFatherMulus = getMuLuInfo(muLuInfos, i, rootFatherId);
            if (!ListUtils.isEmpty(rootFatherMulus)) {
                MuLuInfo rootFather = rootFatherMulus.get(0);
                contaner.addView(generateMulu(context, rootFather));
                contaner.addView(generateView(context, muLuInfos, rootFather.getXueXiDanMuLuId()));
            }
        }

        return contaner;
    }

    private static View generateMulu(Context context, MuLuInfo muLuInfo) {

        LinearLayout mulu = new LinearLayout(context);
        if (muLuInfo.getMingCheng() != null) {
            TextView tv_mingcheng = new TextView(context);
            tv_mingcheng.setText(muLuInfo.getMingCheng());
            mulu.addView(tv_mingcheng);
        }
        // Only the first attachment is shown, as an icon plus its title, placed beside the name.
        if (!ListUtils.isEmpty(muLuInfo.getFuJian())) {

            LinearLayout fujian = new LinearLayout(context);

            ImageView icon = new ImageView(context);
            icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_jiazhang));
            fujian.addView(icon);

            TextView content = new TextView(context);
            FuJianInfo info = muLuInfo.getFuJian().get(0);// 或取第一个内容
            content.setText(info.getBiaoTi());
            fujian.addView(content);

            mulu.addView(fujian);
        }
        return mulu;
    }


}
