// Small working replacement for the BottomSheet library, which no registry serves: a dialog in the
// given style that lists a menu resource's items under a title and reports to its listener.
package com.kennyc.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog that lists item titles as text rows, unlike the BottomSheet library, whose sheet
 * rises from the bottom of the screen and can show each item's icon. The listener gets null for
 * the object argument at each callback, and the dismiss callback passes the tapped row's index, or
 * -1 when no row was tapped.
 */
public class a_2 extends Dialog {
    private int tappedIndex = -1;

    a_2(Context context, int style, String title, Menu menu, boolean cancelable, final b_2 listener) {
        super(context, style);
        setCancelable(cancelable);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(context);
        header.setText(title);
        header.setTypeface(null, Typeface.BOLD);
        header.setPadding(padding, padding, padding, padding);
        list.addView(header);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            final int index = i;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tappedIndex = index;
                    listener.a(a_2.this, item, null);
                    dismiss();
                }
            });
            list.addView(row);
        }
        setContentView(list);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                listener.a(a_2.this, null);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.a(a_2.this, null, tappedIndex);
            }
        });
    }

    public static class e_2 {
        private final Activity activity;
        private int menuRes;
        private int style;
        private String title;
        private boolean cancelable;
        private b_2 listener;

        public e_2(Activity activity) {
            this.activity = activity;
        }

        public e_2 a(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        public e_2 b(int style) {
            this.style = style;
            return this;
        }

        public e_2 a(String title) {
            this.title = title;
            return this;
        }

        public e_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public e_2 a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Inflates the menu and shows it as a sheet. */
        public a_2 b() {
            MenuBuilder menu = new MenuBuilder(activity);
            new MenuInflater(activity).inflate(menuRes, menu);
            a_2 sheet = new a_2(activity, style, title, menu, cancelable, listener);
            sheet.show();
            return sheet;
        }
    }
}
