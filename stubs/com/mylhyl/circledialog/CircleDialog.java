// Stand-in for com.mylhyl.circledialog.CircleDialog (CircleDialog, not served by a registry).
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;

import java.util.Arrays;
import java.util.List;

public final class CircleDialog {
    private CircleDialog() {
    }

    /** A dialog with a title and subtitle, a list of items or an input, and buttons. */
    public static class Builder {
        private String title, subTitle, negativeText, positiveText, inputHint;
        private View.OnClickListener negativeListener;
        private Object items;
        private OnLvItemClickListener itemListener;
        private ConfigItems configItems;
        private OnInputClickListener inputListener;
        private boolean inputShowKeyboard;

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setSubTitle(String text) {
            subTitle = text;
            return this;
        }

        /** The button closes the dialog after calling listener (may be null). */
        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** items: a String[] or a List; the dialog closes when listener answers true. */
        public Builder setItems(Object items, OnLvItemClickListener listener) {
            this.items = items;
            itemListener = listener;
            return this;
        }

        public Builder configItems(ConfigItems configItems) {
            this.configItems = configItems;
            return this;
        }

        /** Adds an input; the button hands its text to listener and closes when it answers true. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            positiveText = text;
            inputListener = listener;
            return this;
        }

        public Builder setInputHint(String hint) {
            inputHint = hint;
            return this;
        }

        public Builder setInputShowKeyboard(boolean show) {
            inputShowKeyboard = show;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            Host host = new Host();
            host.builder = this;
            host.show(manager, "CircleDialog");
            return host;
        }
    }

    /** Shows the built dialog; one re-made by the system (after a configuration change) closes. */
    public static class Host extends DialogFragment {
        Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) dismissAllowingStateLoss();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getActivity();
            final Builder b = builder;
            // Builds a platform AlertDialog, so the dialog has the system's look; the library
            // draws its own rounded dialog with its own title, list and button views.
            AlertDialog.Builder ab = new AlertDialog.Builder(context);
            if (b == null) return ab.create();
            ab.setTitle(b.title).setMessage(b.subTitle);
            if (b.items != null) {
                ItemsParams params = new ItemsParams();
                if (b.configItems != null) b.configItems.onConfig(params);
                List<?> list = b.items instanceof Object[] ? Arrays.asList((Object[]) b.items) : (List<?>) b.items;
                ListView lv = new ListView(context);
                lv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
                lv.setDividerHeight(params.dividerHeight);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (b.itemListener == null || b.itemListener.onItemClick(parent, view, position, id)) dismiss();
                    }
                });
                ab.setView(lv);
            }
            final EditText input = b.inputListener == null ? null : new EditText(context);
            if (input != null) {
                input.setHint(b.inputHint);
                ab.setView(input).setPositiveButton(b.positiveText, null);
            }
            if (b.negativeText != null) ab.setNegativeButton(b.negativeText, null);
            final AlertDialog dialog = ab.create();
            if (input != null && b.inputShowKeyboard) {
                input.requestFocus();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    // replace the buttons' own closing with the listeners' answers
                    if (input != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (b.inputListener.onClick(input.getText().toString(), v)) dismiss();
                        }
                    });
                    if (b.negativeText != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (b.negativeListener != null) b.negativeListener.onClick(v);
                            dismiss();
                        }
                    });
                }
            });
            return dialog;
        }
    }
}
