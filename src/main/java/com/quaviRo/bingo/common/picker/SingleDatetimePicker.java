/*
 * Shows the platform DatePickerDialog for a single day. The Builder's setters only store values
 * and return the builder for chaining. showWithTextView then works out the earliest day that may
 * be picked, opens the dialog on a day inside that range and, once a day is confirmed, formats it
 * into the optional TextView before calling the optional listener. pureDate supplies today's
 * midnight as the lower bound when no earlier day is allowed.
 */
package com.quaviRo.bingo.common.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks one day. Built with a Builder; the chosen day can be written into a TextView.
 */
public class SingleDatetimePicker {

    /**
     * The same day at 00:00:00.000. Null gives null.
     */
    public static Date pureDate(Date date) {
        if (date == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone and locale, so the result is local
        // midnight of the given day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public interface OnDatetimeSelectedListener {
        /**
         * month counts from 1.
         */
        void onDatetimeSelected(Date date, int year, int month, int day, int hour, int minute);
    }

    public static class Builder {
        private final Activity mActivity;
        private boolean mAlwaysStartNow;
        private Date mStartDate;
        private String mTitle;
        private TextView mTextView;
        private OnDatetimeSelectedListener mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        /**
         * true: no day before today can be picked.
         */
        public Builder setAlwaysStartNow(boolean alwaysStartNow) {
            mAlwaysStartNow = alwaysStartNow;
            return this;
        }

        /**
         * The first day that can be picked; null for none.
         */
        public Builder setStartDate(Date startDate) {
            mStartDate = startDate;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder withTextView(TextView textView) {
            mTextView = textView;
            return this;
        }

        public Builder setOnDatetimeSelectedListener(OnDatetimeSelectedListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Shows the picker; the chosen day goes into the TextView in the given pattern, e.g.
         * "yyyy-MM-dd", then to the listener.
         */
        public void showWithTextView(final String pattern) {
            // min ends as the later of the start date and today's midnight when mAlwaysStartNow is
            // set. Example: start date three days ago with the flag set gives today; start date
            // next week stays next week; no start date gives today.
            Date min = mStartDate;
            if (mAlwaysStartNow) {
                Date today = pureDate(new Date());
                if (min == null || min.before(today)) {
                    min = today;
                }
            }
            // The dialog opens on now, or on min when now is before it, so its first shown day is
            // never earlier than the first day that can be picked.
            Calendar initial = Calendar.getInstance();
            if (min != null && initial.getTime().before(min)) {
                initial.setTime(min);
            }
            DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // chosen starts from the current moment and set(year, month, day) only
                    // replaces the date fields. The Date and the hour and minute given to the
                    // listener therefore carry the time of picking, not midnight.
                    Calendar chosen = Calendar.getInstance();
                    chosen.set(year, month, dayOfMonth);
                    Date date = chosen.getTime();
                    if (mTextView != null) {
                        // The pattern is only parsed here, so an invalid pattern makes
                        // SimpleDateFormat throw IllegalArgumentException when a day is picked,
                        // not when the dialog is shown.
                        mTextView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
                    }
                    if (mListener != null) {
                        // The dialog reports months from 0, so March arrives as 2 and is passed on
                        // as 3 to match the listener's contract.
                        mListener.onDatetimeSelected(date, year, month + 1, dayOfMonth,
                                chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE));
                    }
                }
            }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
            // setMinDate takes epoch milliseconds; with no start date and the flag off, past days
            // stay open.
            if (min != null) {
                dialog.getDatePicker().setMinDate(min.getTime());
            }
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            dialog.show();
        }
    }
}
