/*
 * Lists contacts in a ListView. Each row shows the user name and, for the first contact with a
 * given initial, a section header holding that contact's first pinyin. On every bind, getView
 * re-scans the list from the start through getPositionForSelection, so binding costs time
 * proportional to the row's position. Headers group contacts only when the list is sorted by
 * initial. updateListView swaps in a new list and refreshes the view.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mode.ContactsModle;

import java.lang.reflect.Method;
import java.util.List;

public class ContactAdapter extends BaseAdapter {

    private List<ContactsModle> contactsModles;
    private Context context;

    public ContactAdapter(Context context, List<ContactsModle> contactlist) {
        this.context = context;
        this.contactsModles = contactlist;
    }

    /**
     * Returns true only when the manufacturer matches and a reflectively loaded static feature
     * check returns true for the fixed flag passed. A missing class or method, or any other
     * exception, yields false.
     */
    private static boolean hasCutout_VIVO(Context context) {

        if (!Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            return false;
        }

        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            if(FtFeature != null){
                Method isFeatureSupport = FtFeature.getMethod("isFeatureSupport", Integer.TYPE);
                return (boolean) isFeatureSupport.invoke(FtFeature, 0x00000020);
            }
        } catch (Exception e) {
        }

        return false;
    }

    public List<ContactsModle> getContactsModles() {
        return contactsModles;
    }

    public Context getContext() {
        return context;
    }


    @Override
    public int getCount() {
        return contactsModles.size();
    }


    @Override
    public Object getItem(int position) {
        return contactsModles.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay with a contact after updateListView.
        return position;
    }


    /**
     * Returns the index of the first contact whose upper-cased first pinyin starts with the
     * character code sectionIndex, or -1 if none does. Example: with initials A, A, B, passing 'B'
     * (66) returns 2.
     */
    public int getPositionForSelection(int sectionIndex) {
        for (int i = 0; i < contactsModles.size(); i++) {
            if (contactsModles.get(i).getFirstPinYin().toUpperCase()
                    .charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    static class Holder {
        TextView name;
        TextView title;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coactlist, null);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            // Only one row layout exists, so the tag is always a Holder.
            holder = (Holder) convertView.getTag();
        }

        ContactsModle contactbean = contactsModles.get(position);
        // An empty pinyin string makes charAt throw here. This character is not upper-cased while
        // the search upper-cases, so a lowercase initial finds no match and gets no header.
        int section = contactbean.getFirstPinYin().charAt(0);

        // Example: for contacts Anna, Amit and Bala, the header shows on rows 0 and 2 only.
        if (position == getPositionForSelection(section)) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(contactbean.getFirstPinYin());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.name.setText(contactbean.getUserName());

        return convertView;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void updateListView(List<ContactsModle> list) {
        this.contactsModles = list;
        notifyDataSetChanged();
    }

}
