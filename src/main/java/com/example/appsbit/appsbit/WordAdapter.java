/*
 * Binds each Word to a list_item row, reusing recycled rows so the inflater runs only for new
 * ones.
 */
package com.example.appsbit.appsbit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Word of the topic list as a row with its number and title.
 */
public class WordAdapter extends ArrayAdapter<Word> {

    public WordAdapter(Context context, ArrayList<Word> words) {
        // Resource id 0 is passed because getView inflates the row layout itself instead of using
        // the superclass's.
        super(context, 0, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        if (listItemView == null) {
            // attachToRoot is false since the ListView adds the returned row itself.
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        Word word = getItem(position);
        ((TextView) listItemView.findViewById(R.id.number)).setText(word.getNumber());
        ((TextView) listItemView.findViewById(R.id.title)).setText(word.getTitle());
        return listItemView;
    }
}
