/*
 * Shows the lessons of one style, ordered by display order. setLessons and setStyle each rebuild
 * shownLessons from the full list and notify the list view. getCount, getItem and getView all work
 * on that filtered copy, not on lessons. Rows are recycled and rebound on each call, and each bind
 * gets a click listener that hands its own lesson to the listener set at click time.
 */
package com.quatano.quatano.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatano.quatano.R;
import com.quatano.quatano.model.Lesson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Shows the lessons of the selected style in display order, each row coloured for that style.
 * Tapping a row hands its lesson to the listener.
 */
public class LessonAdapter extends BaseAdapter {

    public interface LessonSelectListener {
        void onLessonSelected(Lesson lesson);
    }

    private final Context context;
    private ArrayList<Lesson> lessons;
    /**
     * Filtered and sorted copy, rebuilt on every change; the lessons list itself is never
     * reordered.
     */
    private final ArrayList<Lesson> shownLessons = new ArrayList<>();
    private String style;
    private LessonSelectListener listener;

    public LessonAdapter(Context context, ArrayList<Lesson> lessons) {
        this.context = context;
        this.lessons = lessons;
        filterLessons();
    }

    public void setLessons(ArrayList<Lesson> lessons) {
        this.lessons = lessons;
        filterLessons();
    }

    public void setStyle(String style) {
        this.style = style;
        filterLessons();
    }

    public void setListener(LessonSelectListener listener) {
        this.listener = listener;
    }

    private void filterLessons() {
        shownLessons.clear();
        for (Lesson lesson : lessons) {
            // Before setStyle is called, style is null and equals(null) is false by the equals
            // contract, so nothing is shown.
            if (lesson.getStyle().equals(style)) {
                shownLessons.add(lesson);
            }
        }
        // Integer.compare avoids the overflow that subtracting two orders could give.
        // Collections.sort is stable, so lessons with equal orders keep their input order.
        Collections.sort(shownLessons, new Comparator<Lesson>() {
            @Override
            public int compare(Lesson first, Lesson second) {
                return Integer.compare(first.getDisplayOrder(), second.getDisplayOrder());
            }
        });
        // Also runs from the constructor, before any view is attached.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownLessons.size();
    }

    @Override
    public Lesson getItem(int position) {
        return shownLessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever filtering or sorting moves a lesson.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.lesson_row, parent, false);
        }
        final Lesson lesson = getItem(position);
        // Only "english" is special-cased, as in MainActivity's header.
        int color = style.equals("english") ? R.color.englishGreen : R.color.westernBrown;
        // Set on every bind because a recycled row would otherwise keep the previous lesson's
        // colour.
        row.setBackgroundColor(ContextCompat.getColor(context, color));

        Picasso.with(context).load(lesson.getIconPath()).into((ImageView) row.findViewById(R.id.lesson_icon));
        ((TextView) row.findViewById(R.id.lesson_name)).setText(lesson.getName());
        ((TextView) row.findViewById(R.id.lesson_level)).setText(lesson.getLevel());

        // Replaced on each bind so a recycled row reports the lesson it shows now, not the one it
        // first showed.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the rows are drawn still
                // gets clicks; with none set, taps are ignored.
                if (listener != null) {
                    listener.onLessonSelected(lesson);
                }
            }
        });
        return row;
    }
}
