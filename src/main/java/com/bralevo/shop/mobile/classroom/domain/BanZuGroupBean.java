/*
 * Three nested Parcelable types form one tree: BanZuGroupBean carries a code, a message and one
 * DataEntity, DataEntity carries nine strings and a list of ChengYuanEntity, and each level
 * flattens itself into a Parcel and rebuilds from it. Writing recurses downward through
 * writeParcelable and writeList, and reading recurses the same way through each type's CREATOR.
 * Each type reads its values in exactly the order it writes them, and any added field must keep
 * that rule.
 */
package com.bralevo.shop.mobile.classroom.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BanZuGroupBean implements Parcelable {

    public int code;
    public DataEntity data;
    public String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is code, data, msg; the Parcel constructor below must read in this same
        // sequence, because Parcel values carry no field names.
        dest.writeInt(this.code);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
    }

    public BanZuGroupBean() {
    }

    protected BanZuGroupBean(Parcel in) {
        this.code = in.readInt();
        // DataEntity's class loader is passed so the class name written by writeParcelable can be
        // resolved to DataEntity when unparcelling.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.msg = in.readString();
    }

    /**
     * CREATOR must be a public static field with this name for Android to rebuild BanZuGroupBean
     * from a Parcel, including when it is nested inside other parcelled values.
     */
    public static final Parcelable.Creator<BanZuGroupBean> CREATOR = new Parcelable.Creator<BanZuGroupBean>() {
        @Override
        public BanZuGroupBean createFromParcel(Parcel source) {
            return new BanZuGroupBean(source);
        }

        @Override
        public BanZuGroupBean[] newArray(int size) {
            return new BanZuGroupBean[size];
        }
    };

    /**
     * Static nested, so it can be created and parcelled without an outer BanZuGroupBean.
     */
    public static class DataEntity implements Parcelable {
        public String qunHuanXinId;
        public String qunName;
        public String banZhuRenHuanXinId;
        public String banZhuRenName;
        public String banZhuRenTouXiang;
        public String qunHao;
        public String qunZhuHuanXinId;
        public String qunZhuName;
        public String qunZhuTouXiang;

        public List<ChengYuanEntity> chengYuan;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nine strings are written in declaration order and the list last; the DataEntity
            // Parcel constructor mirrors this order exactly, so inserting a field means changing
            // both places at the same position.
            dest.writeString(this.qunHuanXinId);
            dest.writeString(this.qunName);
            dest.writeString(this.banZhuRenHuanXinId);
            dest.writeString(this.banZhuRenName);
            dest.writeString(this.banZhuRenTouXiang);
            dest.writeString(this.qunHao);
            dest.writeString(this.qunZhuHuanXinId);
            dest.writeString(this.qunZhuName);
            dest.writeString(this.qunZhuTouXiang);
            // writeList writes each member with its own type tag, so the ChengYuanEntity elements
            // go through their own writeToParcel.
            dest.writeList(this.chengYuan);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.qunHuanXinId = in.readString();
            this.qunName = in.readString();
            this.banZhuRenHuanXinId = in.readString();
            this.banZhuRenName = in.readString();
            this.banZhuRenTouXiang = in.readString();
            this.qunHao = in.readString();
            this.qunZhuHuanXinId = in.readString();
            this.qunZhuName = in.readString();
            this.qunZhuTouXiang = in.readString();
            // The list is created before readList, which fills an existing list rather than
            // returning one, so chengYuan is never null after unparcelling.
            this.chengYuan = new ArrayList<ChengYuanEntity>();
            in.readList(this.chengYuan, ChengYuanEntity.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        /**
         * Leaf of the tree: four strings, parcelled in declaration order, with reads in the Parcel
         * constructor matching that order.
         */
        public static class ChengYuanEntity implements Parcelable {
            public String yongHuMing;
            public String niCheng;
            public String image;
            public String status;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.yongHuMing);
                dest.writeString(this.niCheng);
                dest.writeString(this.image);
                dest.writeString(this.status);
            }

            public ChengYuanEntity() {
            }

            protected ChengYuanEntity(Parcel in) {
                this.yongHuMing = in.readString();
                this.niCheng = in.readString();
                this.image = in.readString();
                this.status = in.readString();
            }

            public static final Parcelable.Creator<ChengYuanEntity> CREATOR = new Parcelable.Creator<ChengYuanEntity>() {
                @Override
                public ChengYuanEntity createFromParcel(Parcel source) {
                    return new ChengYuanEntity(source);
                }

                @Override
                public ChengYuanEntity[] newArray(int size) {
                    return new ChengYuanEntity[size];
                }
            };
        }
    }
}
