/*
 * Generic BaseAdapter over a list of T that inflates one fixed layout per row through
 * CommonViewHolder and leaves filling each row to the subclass's convert. The mutator methods
 * change the held list and then call notifyDataSetChanged so attached views redraw. getCount
 * treats a null list as empty.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** 
 * 通用的Adapter类
 */  
public abstract class CommonAdapter<T> extends BaseAdapter  
{  
    protected Context mContext;  
    /** 
     * 用来加载视图的容器 
     */  
    protected LayoutInflater mInflater;  
    /** 
     * 数据集合 
     */  
    protected List<T> myList;  
  
    private int layoutId;  
  
    public List<T> getList() {  
        return myList;  
    }  
  
    /**
     * Stores the caller's list itself rather than a copy, so later changes made by the caller show
     * after the next notify.
     */
    public void setList(List<T> list) {  
        myList = list;  
        this.notifyDataSetChanged();  
    }

    /**
     * The list is created on first use, so items can be added after the two-argument constructor
     * left it null.
     */
    public void addList(List<T> list) {
        if(myList==null){
            myList = new ArrayList<T>();
        }
        myList.addAll(list);
        this.notifyDataSetChanged();
    }
  
    public void addItem(T bean) {  
        if(myList==null){  
            myList = new ArrayList<T>();  
        }  
        myList.add(bean);  
        this.notifyDataSetChanged();  
    }  
  
    /**
     * Ignored when no list is set; an out-of-range position throws from List.remove.
     */
    public void deleteItem(int position) {  
        if(myList!=null){  
            myList.remove(position);  
            this.notifyDataSetChanged();  
        }  
    }  
  
    public void changeItem(T bean, int position) {  
        if(myList==null){  
            myList = new ArrayList<T>();  
        }  
        myList.set(position, bean);  
        this.notifyDataSetChanged();  
    }
  
    /** 
     * 初始化绘画用的context， 以及准备用的数据集合 
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas)  
    {  
        this.mContext = context;  
        mInflater = LayoutInflater.from(context);  
        this.myList = datas;  
        this.layoutId = layoutId;  
    }

    public Boolean isNull(){
        return myList == null || myList.size() == 0;
    }
  
    /**
     * Leaves myList null, which gives a count of 0, and mInflater unset until data arrives through
     * setList, addList or addItem.
     */
    public CommonAdapter(Context context, int layoutId)  
    {  
        this.mContext = context;  
        this.layoutId = layoutId;  
    } 
  
    @Override  
    public int getCount()  
    {  
        return myList == null ? 0 : myList.size();
    }  
  
    @Override  
    public T getItem(int position)  
    {  
        return myList.get(position);  
    }  
  
    @Override  
    public long getItemId(int position)  
    {  
        return position;  
    }  
  
    /**
     * CommonViewHolder.get receives the recycled view, the parent, the layout id and the position.
     * convert then fills the returned holder with the item at that position.
     */
    @Override  
    public View getView(int position, View convertView, ViewGroup parent)  
    {  
  
        final CommonViewHolder viewHolder = CommonViewHolder.get(mContext,  
                convertView, parent, layoutId, position);  
        convert(viewHolder, getItem(position));  
        return viewHolder.getConvertView();  
  
    }  
  
    /**
     * Subclasses bind one item here; the image grid in CommentManagerAdapter2 loads each URL into
     * itemImage.
     */
    public abstract void convert(CommonViewHolder viewHolder, T item);  
  
}
