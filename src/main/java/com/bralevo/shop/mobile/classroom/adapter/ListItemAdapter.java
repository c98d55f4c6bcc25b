/*
 * Abstract base for list adapters that keeps an optional List of T, answers count, item and id
 * from it, and leaves row building to subclasses through getView. Each mutator changes the list in
 * place or swaps it, then calls notifyDataSetChanged so the attached ListView redraws.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自己封装的ListItemAdapter
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {


    protected Context context;
    //集合，默认值为空
    protected List<T> myList;

    public ListItemAdapter(Context context) {
        //默认的list是空，在getCount()判断去掉
        this.context = context;
    }

    public ListItemAdapter(Context context, List<T> list) {
            this.context = context;
            this.myList = list;
    }
    //给外界的类传递list
    public List<T> getList() {
        return this.myList;
    }
    //把外界类的list传过来，刷新
    public void setList(List<T> list) {
        this.myList = list;
        notifyDataSetChanged();
    }
    /**
     * Creates an ArrayList on first use, so appending works after the one-argument constructor; a
     * list passed in from outside is appended to directly.
     */
    public void addList(List<T> list){
        if (myList==null){
            myList = new ArrayList<T>();
        }
        myList.addAll(list);
        notifyDataSetChanged();
    }
    public void addItem(T t){
        if(myList==null){
            myList=new ArrayList<T>();
        }
        myList.add(t);
        notifyDataSetChanged();
    }
    /**
     * Removes by index through List.remove(int); an index outside 0 to size-1 throws, and a null
     * list is ignored.
     */
    public void deleteItem(int index){
        if(myList != null){
            myList.remove(index);
            notifyDataSetChanged();
        }
    }
    /**
     * id is a list index; on a freshly created empty list any id throws IndexOutOfBoundsException,
     * so only existing positions can be replaced.
     */
    public void changeItem(T t,int id){
        if(myList==null){
            myList=new ArrayList<T>();
        }
        myList.set(id,t);
        notifyDataSetChanged();
    }

    public void clearAll(){
        if (myList != null){
            myList.clear();
            notifyDataSetChanged();
        }
    }

    public Boolean isNull(){
        if(myList==null||myList.size()==0){
            return true;
        }
        return false;
    }
    @Override
    public int getCount() {
        return myList==null?0:myList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this is not null-guarded: call it only with a position below getCount.
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
