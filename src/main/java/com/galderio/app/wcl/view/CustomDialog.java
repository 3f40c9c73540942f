/*
 * Message dialog with a title, a message and one confirm button, assembled by the nested Builder
 * from string resource ids. create inflates custom_dialog, fills the three texts and wires the
 * button so that it dismisses the dialog and then notifies the optional listener with
 * BUTTON_POSITIVE.
 */
package com.galderio.app.wcl.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galderio.app.wcl.R;

/**
 * 提示对话框：标题、内容、确定按钮
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		/**
		 * Each must be a valid string resource id, because create passes them straight to
		 * TextView.setText(int).
		 */
		private int title, message, positiveText;
		private DialogInterface.OnClickListener positiveListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(int title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(int message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			dialog.setContentView(R.layout.custom_dialog);
			((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
			((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
			TextView ok = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
			ok.setText(positiveText);
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the listener runs; with a null listener the
					// click only closes it.
					dialog.dismiss();
					if (positiveListener != null) {
						positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				}
			});
			return dialog;
		}
	}
}
